/*
 * Fetches the available offerwall reward for one device with a GET to
 * "advertising/offerwalls/available". This path uses the plural "offerwalls", while the click,
 * close, conversion and impression calls use the singular "offerwall". The request carries the
 * device ADID and the block service id, and both are required. The ResOfwAvailableReward body is
 * reduced to its result field before it reaches the caller.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw.ResOfwAvailableReward
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class RetrieveAvailableReward(private val behaviorContext: BehaviorContext) {
    operator fun invoke(
        blockServiceId: String,
        deviceAdid: String,
        response: (BehaviorResult<*>) -> Unit,
    ) {
        // The parameters are passed in the same map form as the POST calls, even though this is a
        // GET. How they are encoded is left to BehaviorExecutor.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            serviceTokenType = BlockNetworkTokenType.BLOCK_BEARER,
            verifier = behaviorContext.behaviorVerifier,
            contract = "advertising/offerwalls/available",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            parameters = hashMapOf(
                "deviceADID" to deviceAdid,
                "blockServiceID" to blockServiceId,
            ),
            requestClass = ResOfwAvailableReward::class.java,
            response = object : BehaviorExecutor.IResponse<ResOfwAvailableReward> {
                override fun onSuccess(success: ResOfwAvailableReward) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }
}
