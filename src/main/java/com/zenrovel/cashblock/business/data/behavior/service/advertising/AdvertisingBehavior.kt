/*
 * Groups the advertising request objects into holders by area: ad units, banner direct rewards,
 * RewardCPC campaigns, and Ofw events and lists. Every holder takes one BehaviorContext and passes
 * that same context to each request object it creates. Request objects are built through lazy
 * delegates, so none exists until its property is first read. After that, the same instance is
 * returned for the life of that holder.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.adunit.RetrieveAdsUnit
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.banner.PostDirectReward
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.banner.RetrieveDirectReward
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.PostClick
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.PostClose
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.PostConversion
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.PostImpression
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.RetrieveAvailableReward
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.RetrieveList
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.RetrieveMain
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.RetrieveTabs
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.rewardcpc.PostParticipate
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.rewardcpc.PutComplete
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.rewardcpc.RetrieveCampaign

/**
 * A namespace object with no state of its own, so callers construct each nested holder themselves
 * with the context they want.
 */
internal object AdvertisingBehavior {

    internal class AdUnit(private val behaviorContext: BehaviorContext) {
        /**
         * lazy without a mode argument is synchronized, so two threads reading this for the first
         * time at once still get one shared instance.
         */
        val retrieveAdsUnit: RetrieveAdsUnit by lazy { RetrieveAdsUnit(behaviorContext) }
    }

    internal class Banner(private val behaviorContext: BehaviorContext) {
        val retrieveDirectReward: RetrieveDirectReward by lazy { RetrieveDirectReward(behaviorContext) }
        /**
         * Reading one property builds only that request; its sibling in this holder stays unbuilt
         * until it is read.
         */
        val postDirectReward: PostDirectReward by lazy { PostDirectReward(behaviorContext) }
    }

    internal class RewardCPC(private val behaviorContext: BehaviorContext) {
        val postParticipate: PostParticipate by lazy { PostParticipate(behaviorContext) }
        val putComplete: PutComplete by lazy { PutComplete(behaviorContext) }
        val retrieveCampaign: RetrieveCampaign by lazy { RetrieveCampaign(behaviorContext) }
    }

    /**
     * Holders built from different contexts never share request objects, since each lazy instance
     * belongs to its own holder.
     */
    internal class Ofw(private val behaviorContext: BehaviorContext) {
        val postClick: PostClick by lazy { PostClick(behaviorContext) }
        val postClose: PostClose by lazy { PostClose(behaviorContext) }
        val postConversion: PostConversion by lazy { PostConversion(behaviorContext) }
        val postImpression: PostImpression by lazy { PostImpression(behaviorContext) }
        val retrieveAvailableReward: RetrieveAvailableReward by lazy { RetrieveAvailableReward(behaviorContext) }
        val retrieveList: RetrieveList by lazy { RetrieveList(behaviorContext) }
        val retrieveTabs: RetrieveTabs by lazy { RetrieveTabs(behaviorContext) }
        val retrieveMain: RetrieveMain by lazy { RetrieveMain(behaviorContext) }
    }
}
