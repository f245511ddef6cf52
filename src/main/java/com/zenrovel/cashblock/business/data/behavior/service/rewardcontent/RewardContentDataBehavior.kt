/*
 * Groups the reward-content request objects behind one holder built from a BehaviorContext. Each
 * request object is created through a synchronized lazy delegate on first access and then reused,
 * so every caller of one holder shares the same instance.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardcontent

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.contract.ReqRewardCompleted
import com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.contract.ReqRewardContent

object RewardContentDataBehavior {

    class RewardContent(private val behaviorContext: BehaviorContext) {
        private val requestContentListDelegate = lazy { ReqRewardContent(behaviorContext) }
        val requestContentList: ReqRewardContent by requestContentListDelegate

        private val requestRewardCompletedDelegate = lazy { ReqRewardCompleted(behaviorContext) }
        val requestRewardCompleted: ReqRewardCompleted by requestRewardCompletedDelegate

    }
}
