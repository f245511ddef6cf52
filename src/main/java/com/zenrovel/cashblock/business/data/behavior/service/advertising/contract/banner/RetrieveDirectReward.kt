/*
 * Reads the banner direct reward with a GET on the same "advertising/banner/direct/reward"
 * contract that PostDirectReward posts to, so only the method tells the two calls apart. The reply
 * is parsed as ResBannerDirectReward, and only its bannerReward field is passed on, wrapped in a
 * success result. Failures are forwarded unchanged.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.banner

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.banner.ResBannerDirectReward
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class RetrieveDirectReward(private val behaviorContext: BehaviorContext) {
    /**
     * The callback takes BehaviorResult<*>, so callers must know that the success payload is the
     * bannerReward value to use it.
     */
    operator fun invoke(
        response: (BehaviorResult<*>) -> Unit,
    ) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            serviceTokenType = BlockNetworkTokenType.BLOCK_BEARER,
            verifier = behaviorContext.behaviorVerifier,
            contract = "advertising/banner/direct/reward",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            requestClass = ResBannerDirectReward::class.java,
            response = object : BehaviorExecutor.IResponse<ResBannerDirectReward> {
                override fun onSuccess(success: ResBannerDirectReward) {
                    response(BehaviorResult.postSuccess(success.bannerReward))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }
}
