/*
 * Tells the server that an offerwall ad was closed by POSTing its advertiseID to
 * "advertising/offerwall/close". That is the only parameter, and the executor runs once for each
 * invoke.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class PostClose(private val behaviorContext: BehaviorContext) {
    operator fun invoke(
        advertiseId: String,
        response: (BehaviorResult<Unit>) -> Unit,
    ) {
        // The response class is ResVoid, so the body is read back only for its result field.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            serviceTokenType = BlockNetworkTokenType.BLOCK_BEARER,
            verifier = behaviorContext.behaviorVerifier,
            contract = "advertising/offerwall/close",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            parameters = hashMapOf(
                "advertiseID" to advertiseId,
            ),
            requestClass = ResVoid::class.java,
            response = object : BehaviorExecutor.IResponse<ResVoid> {
                // success.result is handed to a callback typed BehaviorResult<Unit>, so callers
                // get no other data from a close.
                override fun onSuccess(success: ResVoid) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                // Failures are forwarded as they arrive, and this class does not retry.
                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }
}
