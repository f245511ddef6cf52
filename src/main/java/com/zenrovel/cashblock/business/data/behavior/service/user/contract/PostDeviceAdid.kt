/*
 * Posts the device ADID to user/deviceADID as a BLOCK_BEARER request and hands the outcome to a
 * callback the caller supplies. Each call to invoke builds a new BehaviorExecutor from the shared
 * BehaviorContext and starts it with execute(). The executor's success or failure is then turned
 * into a BehaviorResult<Unit>.
 */
package com.zenrovel.cashblock.business.data.behavior.service.user.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class PostDeviceAdid(private val behaviorContext: BehaviorContext) {
    /**
     * Results reach the caller only through the response lambda, because invoke itself returns
     * nothing.
     */
    fun invoke(deviceAdid: String, response: (BehaviorResult<Unit>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            relativeUrl = "user/deviceADID",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            params = hashMapOf(
                "deviceADID" to deviceAdid
            ),
            entity = ResVoid::class.java,
            callback = object : BehaviorExecutor.IResponse<ResVoid> {
                // Wraps the ResVoid payload in a success result.
                override fun onSuccess(success: ResVoid) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                // Failures are not thrown here. They are wrapped and passed to the same response
                // lambda.
                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
