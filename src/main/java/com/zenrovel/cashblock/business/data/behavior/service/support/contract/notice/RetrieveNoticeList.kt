/*
 * Fetches a page of notices with a GET to support/notices, version 1.0.0, using the BLOCK_BASIC
 * token type. The offset and limit values go into the body as integers. With the defaults, a call
 * sends offset 0 and limit 50. The reply is parsed as ResNoticeList and handed on through the
 * response lambda.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.contract.notice

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.support.response.notice.ResNoticeList
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class RetrieveNoticeList(private val behaviorContext: BehaviorContext) {
    /**
     * No range check is made on offset or limit here, so the values are sent exactly as given,
     * including zero.
     */
    operator fun invoke(
        offset: Int = 0,
        limit: Int = 50,
        response: (BehaviorResult<*>) -> Unit
    ) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            type = BlockNetworkTokenType.BLOCK_BASIC,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "support/notices",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = hashMapOf("offset" to offset, "limit" to limit),
            clazz = ResNoticeList::class.java,
            callback = object : BehaviorExecutor.IResponse<ResNoticeList> {
                override fun onSuccess(success: ResNoticeList) {
                    // Only the result field of ResNoticeList reaches the caller, and the wrapper
                    // object itself is dropped.
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
