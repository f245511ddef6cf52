/*
 * Requests the ticket count with a GET to inventory/item/ticket/count, version 1.0.0, authorised
 * with the BLOCK_BEARER token type, and hands the outcome to the caller's callback.
 */
package com.zenrovel.cashblock.business.data.behavior.service.inventory.contract.ticket

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.inventory.response.ticket.ResBalance
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class RetrieveBalance internal constructor(private val behaviorContext: BehaviorContext) {

    /**
     * Builds a fresh BehaviorExecutor on every call from the shared context. The parsed ResBalance
     * is unwrapped to its result before being posted, so callers receive a BehaviorResult<*> and
     * must cast its value themselves.
     */
    operator fun invoke(response: (BehaviorResult<*>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            authType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            serviceUrlPath = "inventory/item/ticket/count",
            serviceUrlVersion = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            behaviorItemClass = ResBalance::class.java,
            resultListener = object : BehaviorExecutor.IResponse<ResBalance> {
                override fun onSuccess(success: ResBalance) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                // The executor's Failure is forwarded as is, so callers see the same failure
                // object it reported.
                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
