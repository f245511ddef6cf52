/*
 * Reports a conversion for an offerwall ad by POSTing to "advertising/offerwall/conversion". The
 * request names the ad and, through clickID, the click that led to it, alongside the device ADID
 * and the block service id. The device id and network are optional and are added only when given.
 * Only the result field of the ResVoid reply is passed to the caller, and failures are forwarded
 * unchanged.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class PostConversion(private val behaviorContext: BehaviorContext) {
    operator fun invoke(
        blockServiceId: String,
        deviceAdid: String,
        advertiseId: String,
        clickId: String,
        deviceId: String? = null,
        deviceNetwork: String? = null,
        response: (BehaviorResult<Unit>) -> Unit,
    ) {
        // Unlike PostClick, this map never takes metaData or the device model, OS or carrier. Only
        // these four keys are always present.
        val parameters = hashMapOf(
            "deviceADID" to deviceAdid,
            "advertiseID" to advertiseId,
            "clickID" to clickId,
            "blockServiceID" to blockServiceId,
        ).apply {
            // With both optional values null the map keeps four entries, and with both set it has
            // six.
            deviceId?.let {
                this["deviceID"] = it
            }
            deviceNetwork?.let {
                this["deviceNetwork"] = it
            }
        }
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            serviceTokenType = BlockNetworkTokenType.BLOCK_BEARER,
            verifier = behaviorContext.behaviorVerifier,
            contract = "advertising/offerwall/conversion",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            parameters = parameters,
            requestClass = ResVoid::class.java,
            response = object : BehaviorExecutor.IResponse<ResVoid> {
                override fun onSuccess(success: ResVoid) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }
}
