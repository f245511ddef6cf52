/*
 * Fetches one notice by its id with a GET to support/notice, version 1.0.0. It uses the
 * BLOCK_BASIC token type rather than the BLOCK_BEARER type used by the contact requests, so the
 * executor is asked for a different kind of token. The id is sent as the noticeID body entry. The
 * reply, parsed as ResNotice, is reduced to its result field for the response lambda.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.contract.notice

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.support.response.notice.ResNotice
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class RetrieveNotice(private val behaviorContext: BehaviorContext) {
    operator fun invoke(
        noticeId: String,
        response: (BehaviorResult<*>) -> Unit
    ) {
        // Each callback path calls response once, so the caller gets either a success wrapper or a
        // failure wrapper from this request.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            type = BlockNetworkTokenType.BLOCK_BASIC,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "support/notice",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = hashMapOf("noticeID" to noticeId),
            clazz = ResNotice::class.java,
            callback = object : BehaviorExecutor.IResponse<ResNotice> {
                override fun onSuccess(success: ResNotice) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
