/*
 * Loads the list of contact rewards with a GET to support/contact/rewards, version 1.0.0, under
 * the BLOCK_BEARER token type. Unlike the other requests in this package, it passes no body
 * argument, so BehaviorExecutor's default applies and no filter or paging values are sent. The
 * parsed ResContactRewardList is reduced to its result before it reaches the response lambda.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.contract.contact

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.support.response.contact.ResContactRewardList
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class RetrieveContactRewardList(private val behaviorContext: BehaviorContext) {
    operator fun invoke(
        response: (BehaviorResult<*>) -> Unit
    ) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            type = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "support/contact/rewards",
            method = BehaviorExecutor.Method.GET,
            version = "1.0.0",
            clazz = ResContactRewardList::class.java,
            callback = object : BehaviorExecutor.IResponse<ResContactRewardList> {
                override fun onSuccess(success: ResContactRewardList) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                // The executor's Failure object is wrapped by postFailure and handed straight to
                // the caller, with no retry here.
                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
