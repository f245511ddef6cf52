/*
 * Sends one POST to roulette/ranking/message at version 1.0.0, carrying participateID and message
 * as parameters. It uses the bearer token type and the app id and verifier held by the shared
 * BehaviorContext. The body is parsed as ResVoid. The caller's lambda then gets either its result
 * wrapped by BehaviorResult.postSuccess or the executor's failure wrapped by postFailure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

/** Leaves a message on the winners' ranking for a participation. */
class PostRankingMessage internal constructor(private val behaviorContext: BehaviorContext) {
    /**
     * participateId links the message to one earlier participation, such as the participateID a
     * spin returns. The message is sent as given, with no length or emptiness check here.
     */
    operator fun invoke(participateId: String, message: String, response: (BehaviorResult<*>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            relativeUrl = "roulette/ranking/message",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            params = hashMapOf("participateID" to participateId, "message" to message),
            entity = ResVoid::class.java,
            callback = object : BehaviorExecutor.IResponse<ResVoid> {
                // ResVoid still carries a result field, and that field is what the caller receives
                // on success.
                override fun onSuccess(success: ResVoid) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
