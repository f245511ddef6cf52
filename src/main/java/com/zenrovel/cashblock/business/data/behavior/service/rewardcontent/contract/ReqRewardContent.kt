/*
 * Fetches one page of reward contents for a user and hands the parsed list to a callback. The
 * invoke operator packs its arguments and the context's app ID into a request map. It then runs a
 * GET call through BehaviorExecutor with bearer authorization and wraps either the list or the
 * failure in a BehaviorResult.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.response.ResRewardContentList
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

class ReqRewardContent(
    private val behaviorContext: BehaviorContext
) {
    operator fun invoke(
        userId: String,
        deviceAdId: String,
        lastId: String,
        limit: Int,
        rewardContentType: String,
        response: (BehaviorResult<*>) -> Unit
    ) {
        // Values are mixed: limit goes in as an Int while the others are Strings, so the map is
        // typed by their common supertype.
        val requestData = hashMapOf(
            "appID" to behaviorContext.appId,
            "userID" to userId,
            "deviceADID" to deviceAdId,
            "lastID" to lastId,
            "limit" to limit,
            "rcType" to rewardContentType
        )

        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            authorization = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "advertising/rc/list",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            requestData = requestData,
            responseClass = ResRewardContentList::class.java,
            responseListener = object : BehaviorExecutor.IResponse<ResRewardContentList> {
                // The callback gets the mapped list, which is empty when the response had no
                // RCList array.
                override fun onSuccess(success: ResRewardContentList) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
