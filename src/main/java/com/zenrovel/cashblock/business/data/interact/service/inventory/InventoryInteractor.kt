/*
 * Provides ticket balance and paged history lookups by forwarding to a lazily created
 * InventoryDataBehavior.Ticket. Each callback result is routed through the inherited sendResponse
 * with the caller's callback.
 */
package com.zenrovel.cashblock.business.data.interact.service.inventory

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.inventory.InventoryDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import org.joda.time.DateTime

object InventoryInteractor {
    internal class Ticket(
        private val context: Context, private val blockConfig: IBlockConfig,
    ) : InteractDataContract(context, blockConfig) {
        private val behavior: InventoryDataBehavior.Ticket by lazy {
            InventoryDataBehavior.Ticket(behaviorContext)
        }

        /**
         * Takes no query arguments; only the callback is passed on.
         */
        fun retrieveBalance(response: (Any) -> Unit) {
            behavior.retrieveBalance.invoke {
                sendResponse(it, response)
            }
        }

        /**
         * dateTime, pageNo and pageCount are passed through without any check here.
         */
        fun retrieveHistory(dateTime: DateTime, pageNo: Int, pageCount: Int, response: (Any) -> Unit) {
            behavior.retrieveHistory.invoke(dateTime = dateTime, pageNo = pageNo, pageCount = pageCount) {
                sendResponse(it, response)
            }
        }
    }
}
