/*
 * Sends one GET to roulette/ranking/list at version 1.0.0 and parses the body as ResRankingList.
 * It uses the bearer token type and the app id and verifier held by the shared BehaviorContext,
 * and gives no parameter map. The caller's lambda gets the body's result through
 * BehaviorResult.postSuccess, or the executor's failure through postFailure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.roulette.response.ResRankingList
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

/** Reads the winners' ranking. */
class RetrieveRankingList internal constructor(private val behaviorContext: BehaviorContext) {
    /**
     * No paging or filter arguments are taken, and params is left at the executor's default, so
     * every call asks for the same list.
     */
    operator fun invoke(response: (BehaviorResult<*>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            relativeUrl = "roulette/ranking/list",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            entity = ResRankingList::class.java,
            callback = object : BehaviorExecutor.IResponse<ResRankingList> {
                // Only the body's result field is handed on, wrapped as a success.
                override fun onSuccess(success: ResRankingList) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
