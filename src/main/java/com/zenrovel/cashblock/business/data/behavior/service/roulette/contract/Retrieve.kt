/*
 * Sends one GET to the bare roulette path at version 1.0.0, with the roulette's id under
 * rouletteID. It uses the bearer token type and the app id and verifier held by the shared
 * BehaviorContext. The body is parsed as ResRouletteView. Its result, wrapped by
 * BehaviorResult.postSuccess, or the executor's failure, wrapped by postFailure, goes to the
 * caller's lambda.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.roulette.response.ResRouletteView
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

/** Reads one roulette. */
class Retrieve internal constructor(private val behaviorContext: BehaviorContext) {
    /**
     * The id is the only parameter, so an empty or unknown rouletteId is still sent; how it is
     * rejected is left to the server's failure path.
     */
    operator fun invoke(rouletteId: String, response: (BehaviorResult<*>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            relativeUrl = "roulette",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            params = hashMapOf("rouletteID" to rouletteId),
            entity = ResRouletteView::class.java,
            callback = object : BehaviorExecutor.IResponse<ResRouletteView> {
                override fun onSuccess(success: ResRouletteView) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                // A failure is passed on unchanged inside BehaviorResult, so the caller sees the
                // executor's own Failure value.
                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
