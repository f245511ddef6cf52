/*
 * Requests contact-reward info for one advertisement through a GET to support/contact/reward/info,
 * version 1.0.0, using the BLOCK_BEARER token type. The advertisement id is the only body entry.
 * The executor parses the reply as ResContactRewardRequireMessage, and only its result field is
 * passed to the response lambda. Failures are forwarded unchanged.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.contract.contact

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.support.response.contact.ResContactRewardRequireMessage
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class RetrieveContactRequireMessage(private val behaviorContext: BehaviorContext) {
    operator fun invoke(
        advertiseId: String,
        response: (BehaviorResult<*>) -> Unit
    ) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            type = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "support/contact/reward/info",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = hashMapOf("advertiseID" to advertiseId),
            clazz = ResContactRewardRequireMessage::class.java,
            callback = object : BehaviorExecutor.IResponse<ResContactRewardRequireMessage> {
                override fun onSuccess(success: ResContactRewardRequireMessage) {
                    // Only result is unwrapped, so the rest of the response object is dropped
                    // before the caller sees it.
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
