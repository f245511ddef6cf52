/*
 * Submits a contact-reward record to support/contact/reward as a POST, version 1.1.0, authorized
 * with the BLOCK_BEARER token type. The invoke operator puts the two required keys and every
 * non-null optional field into one map. It passes that map, together with the settings from the
 * caller's BehaviorContext, to a BehaviorExecutor and starts it with execute(). The caller learns
 * the outcome only through the response lambda: success carries Unit, and failure carries the
 * executor's Failure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.contract.contact

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class PostContactReward(private val behaviorContext: BehaviorContext) {
    operator fun invoke(
        contactId: String? = null,
        advertiseId: String,
        title: String? = null,
        contents: String? = null,
        state: Int? = null,
        resultMsgType: Int? = null,
        deviceId: String? = null,
        deviceAdid: String,
        phone: String? = null,
        userName: String? = null,
        response: (BehaviorResult<*>) -> Unit
    ) {
        // The two required keys are always present. The map holds Any so that Int fields such as
        // state can sit beside strings.
        val bodys = hashMapOf<String, Any>(
            "advertiseID" to advertiseId,
            "deviceADID" to deviceAdid
        )
        // Each optional field is added only when it is non-null, so an omitted argument leaves its
        // key out of the body instead of sending null. For example, passing only state = 2 adds
        // one key and gives a three-entry map.
        contactId?.let { bodys["contactID"] = it }
        title?.let { bodys["title"] = it }
        contents?.let { bodys["contents"] = it }
        state?.let { bodys["state"] = it }
        resultMsgType?.let { bodys["resultMsgType"] = it }
        deviceId?.let { bodys["deviceID"] = it }
        phone?.let { bodys["phone"] = it }
        userName?.let { bodys["userName"] = it }

        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            type = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "support/contact/reward",
            version = "1.1.0",
            method = BehaviorExecutor.Method.POST,
            body = bodys,
            clazz = ResVoid::class.java,
            callback = object : BehaviorExecutor.IResponse<ResVoid> {
                override fun onSuccess(success: ResVoid) {
                    success.result
                    // Success reports Unit, so callers get no payload from the response, only the
                    // fact that the call succeeded.
                    response.invoke(BehaviorResult.postSuccess(Unit))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
