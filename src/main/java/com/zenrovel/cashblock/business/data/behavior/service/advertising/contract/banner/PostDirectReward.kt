/*
 * Sends a POST to the "advertising/banner/direct/reward" contract, version 1.0.0, with a bearer
 * token and no parameters, and reports only whether it succeeded. Each invoke builds a new
 * BehaviorExecutor from the shared BehaviorContext and starts it once with execute(). The outcome
 * reaches the caller through the response lambda.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.banner

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class PostDirectReward(private val behaviorContext: BehaviorContext) {
    operator fun invoke(
        response: (BehaviorResult<Unit>) -> Unit,
    ) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            serviceTokenType = BlockNetworkTokenType.BLOCK_BEARER,
            verifier = behaviorContext.behaviorVerifier,
            contract = "advertising/banner/direct/reward",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            requestClass = ResVoid::class.java,
            response = object : BehaviorExecutor.IResponse<ResVoid> {
                // The ResVoid body is not read, and the caller receives Unit, so any payload in
                // the reply is dropped here.
                override fun onSuccess(success: ResVoid) {
                    response(BehaviorResult.postSuccess(Unit))
                }

                // Failures pass through unchanged, so callers see the executor's own Failure
                // object.
                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }
}
