/*
 * Sends one POST to roulette/participate at version 1.0.0, with the roulette's id under the key
 * rouletteID. It uses the bearer token type and the app id and verifier held by the shared
 * BehaviorContext. The executor is built and executed in one expression. Its callback passes the
 * caller either BehaviorResult.postSuccess of the parsed ResRouletteParticipate's result or
 * postFailure of the executor's failure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.roulette.response.ResRouletteParticipate
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

/** Spins a roulette: the server draws the reward and answers with the participation. */
class PostParticipate internal constructor(private val behaviorContext: BehaviorContext) {
    /**
     * Each call sends a new request, so calling twice with the same rouletteId sends two requests;
     * nothing here guards against repeats.
     */
    operator fun invoke(rouletteId: String, response: (BehaviorResult<*>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            relativeUrl = "roulette/participate",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            params = hashMapOf("rouletteID" to rouletteId),
            entity = ResRouletteParticipate::class.java,
            callback = object : BehaviorExecutor.IResponse<ResRouletteParticipate> {
                override fun onSuccess(success: ResRouletteParticipate) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
