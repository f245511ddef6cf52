/*
 * Records that an offerwall ad was shown by POSTing its advertiseID and blockServiceID to
 * "advertising/offerwall/impression". Both ids are required, and no device details are included.
 * The reply is parsed as ResOfwImpression, and its result field is passed to the caller in a
 * success result. Failures are forwarded unchanged.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw.ResOfwImpression
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class PostImpression(private val behaviorContext: BehaviorContext) {
    /**
     * The callback is typed BehaviorResult<*>, so callers must cast the success payload to the
     * type of ResOfwImpression.result.
     */
    operator fun invoke(
        blockServiceId: String,
        advertiseId: String,
        response: (BehaviorResult<*>) -> Unit,
    ) {
        // A new executor is built for every call, and this class keeps nothing from earlier
        // impressions.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            serviceTokenType = BlockNetworkTokenType.BLOCK_BEARER,
            verifier = behaviorContext.behaviorVerifier,
            contract = "advertising/offerwall/impression",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            parameters = hashMapOf(
                "advertiseID" to advertiseId,
                "blockServiceID" to blockServiceId,
            ),
            requestClass = ResOfwImpression::class.java,
            response = object : BehaviorExecutor.IResponse<ResOfwImpression> {
                override fun onSuccess(success: ResOfwImpression) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }
}
