/*
 * Requests one page of ticket history for a day with a GET to inventory/item/ticket/history,
 * version 1.0.0, under the BLOCK_BEARER token type. It posts either the parsed ResHistory result
 * or the failure to the callback.
 */
package com.zenrovel.cashblock.business.data.behavior.service.inventory.contract.ticket

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.inventory.response.ticket.ResHistory
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import org.joda.time.DateTime

internal class RetrieveHistory internal constructor(private val behaviorContext: BehaviorContext) {

    operator fun invoke(
        dateTime: DateTime, pageNo: Int, pageCount: Int,
        response: (BehaviorResult<*>) -> Unit
    ) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            authType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            serviceUrlPath = "inventory/item/ticket/history",
            serviceUrlVersion = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            encryptKeyValues = hashMapOf(
                "year" to dateTime.year,
                "month" to dateTime.monthOfYear,
                "date" to dateTime.dayOfMonth,
                "page" to pageNo,
                "count" to pageCount
            ),
            behaviorItemClass = ResHistory::class.java,
            resultListener = object : BehaviorExecutor.IResponse<ResHistory> {
                override fun onSuccess(success: ResHistory) {
                    // Only success.result reaches the caller, wrapped as a BehaviorResult<*>.
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
