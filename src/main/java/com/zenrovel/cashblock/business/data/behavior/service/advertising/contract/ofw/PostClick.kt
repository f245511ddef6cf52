/*
 * Records a click on an offerwall ad by POSTing a parameter map to "advertising/offerwall/click".
 * The four required ids always go into the map. Each optional device field, and the verifier's
 * metaData, is added only when present, so absent values are left out instead of being passed as
 * null. The executor then runs once, and on success only the result field of ResOfwClick reaches
 * the caller.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw.ResOfwClick
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class PostClick(private val behaviorContext: BehaviorContext) {
    operator fun invoke(
        blockServiceId: String,
        deviceAdid: String,
        advertiseId: String,
        impressionId: String,
        deviceId: String? = null,
        deviceModel: String? = null,
        deviceNetwork: String? = null,
        deviceOS: String? = null,
        deviceCarrier: String? = null,
        response: (BehaviorResult<*>) -> Unit,
    ) {
        // The map type is inferred from these String pairs as HashMap<String, String>, so every
        // entry added below must also be a String.
        val parameters = hashMapOf(
            "deviceADID" to deviceAdid,
            "advertiseID" to advertiseId,
            "impressionID" to impressionId,
            "blockServiceID" to blockServiceId,
        ).apply {
            // Each optional value is added only when it is non-null. For example, with deviceId =
            // "d1" and the other four null, the map holds five keys.
            deviceId?.let {
                this["deviceID"] = it
            }
            deviceModel?.let {
                this["deviceModel"] = it
            }
            deviceNetwork?.let {
                this["deviceNetwork"] = it
            }
            deviceOS?.let {
                this["deviceOS"] = it
            }
            deviceCarrier?.let {
                this["deviceCarrier"] = it
            }
            // metaData comes from the shared verifier, not from the arguments, and is skipped when
            // empty.
            behaviorContext.behaviorVerifier.metaData.run {
                if (this.isNotEmpty()) {
                    this@apply["metaData"] = this
                }
            }
        }
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            serviceTokenType = BlockNetworkTokenType.BLOCK_BEARER,
            verifier = behaviorContext.behaviorVerifier,
            contract = "advertising/offerwall/click",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            parameters = parameters,
            requestClass = ResOfwClick::class.java,
            response = object : BehaviorExecutor.IResponse<ResOfwClick> {
                override fun onSuccess(success: ResOfwClick) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }
}
