/*
 * Sends the request that reports a reward content as participated in, and hands the parsed outcome
 * to a callback. The invoke operator builds the request map from the shared context and its
 * arguments. It then starts a GET call through BehaviorExecutor with bearer authorization and
 * turns the success or the failure into a BehaviorResult.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.response.ResRewardCompleted
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

class ReqRewardCompleted(
    private val behaviorContext: BehaviorContext
) {
    operator fun invoke(
        userId: String,
        rewardContentId: String,
        response: (BehaviorResult<*>) -> Unit
    ) {
        // Keys are the names the server expects; appID comes from the context, not from the
        // caller.
        val requestData = hashMapOf(
            "appID" to behaviorContext.appId,
            "userID" to userId,
            "rcID" to rewardContentId
        )

        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            authorization = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "advertising/rc/participate",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            requestData = requestData,
            responseClass = ResRewardCompleted::class.java,
            responseListener = object : BehaviorExecutor.IResponse<ResRewardCompleted> {
                // Only the RewardCompletedData carried in result is passed on, not the response
                // object itself.
                override fun onSuccess(success: ResRewardCompleted) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
