/*
 * Groups the ticket inventory calls. A Ticket can only be built inside this module, and it creates
 * RetrieveBalance and RetrieveHistory on first access. Both share its BehaviorContext, and each
 * instance is reused on later accesses.
 */
package com.zenrovel.cashblock.business.data.behavior.service.inventory

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.inventory.contract.ticket.RetrieveBalance
import com.zenrovel.cashblock.business.data.behavior.service.inventory.contract.ticket.RetrieveHistory

object InventoryDataBehavior {

    class Ticket internal constructor(private val behaviorContext: BehaviorContext) {

        internal val retrieveBalance: RetrieveBalance by lazy {
            RetrieveBalance(behaviorContext)
        }

        internal val retrieveHistory: RetrieveHistory by lazy {
            RetrieveHistory(behaviorContext)
        }
    }
}
