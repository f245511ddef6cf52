/*
 * Handles reward content paging and completion reporting: both requests go to one lazily built
 * behavior, and each result returns through the inherited sendResponse with the caller's callback.
 */
package com.zenrovel.cashblock.business.data.interact.service.rewardcontent

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.RewardContentDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig

object RewardContentInteractor {
    class RewardContent(private val context: Context, private val blockConfig: IBlockConfig) : InteractDataContract(context, blockConfig) {
        /**
         * Created on first call from the inherited behaviorContext and shared by both methods.
         */
        private val behavior: RewardContentDataBehavior.RewardContent by lazy { RewardContentDataBehavior.RewardContent(behaviorContext) }
        fun requestContentList(
            userId: String,
            deviceAdId: String,
            lastId: String,
            limit: Int,
            rewardContentType: String,
            response: (BehaviorResult<*>) -> Unit
        ) {
            // All five arguments pass in declared order; limit and lastId have no defaults here,
            // so callers must supply them.
            behavior.requestContentList(userId, deviceAdId, lastId, limit, rewardContentType) {
                sendResponse(it, response)
            }
        }

        fun requestRewardCompleted(userId: String, rewardContentId: String, response: (BehaviorResult<*>) -> Unit) {
            // The result reaches the caller only through sendResponse, after the behavior calls
            // back.
            behavior.requestRewardCompleted(userId, rewardContentId) {
                sendResponse(it, response)
            }
        }
    }
}
