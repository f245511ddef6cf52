/*
 * Declares the per-user dependency graph. Each inject method fills the fields of one screen,
 * fragment or view, and referralComponent leads to a further graph for the referral feature. Its
 * Builder takes the user id and then builds the component. The @UserScope annotation ties scoped
 * objects to one instance of this component.
 */
package com.zenvitec.booster.internal.feature.user.di

import com.zenvitec.booster.external.BannerFragment
import com.zenvitec.booster.internal.feature.campaign.di.ReferralComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.BuzzBoosterCampaign
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralCampaignView
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListFragment
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment

/** The signed-in user's component (BuzzBooster.setUser builds it with the user's id). */
@UserScope
internal interface UserComponent {
    fun inject(listEntryPointFragment: ListEntryPointFragment)
    fun inject(campaignActivity: CampaignActivity)
    fun inject(buzzBoosterCampaign: BuzzBoosterCampaign)
    fun inject(referralCampaignView: ReferralCampaignView)
    fun inject(inAppMessageActivity: InAppMessageActivity)
    fun inject(pointFragment: PointFragment)
    fun inject(pointRedemptionHistoryFragment: PointRedemptionHistoryFragment)
    fun inject(externalPointExchangeActivity: ExternalPointExchangeActivity)
    fun inject(gifticonListFragment: GifticonListFragment)
    fun inject(myRewardsFragment: MyRewardsFragment)
    fun inject(bannerFragment: BannerFragment)
    /**
     * Returns a builder for ReferralComponent, which is created through this user component rather
     * than on its own.
     */
    fun referralComponent(): ReferralComponent.Builder

    interface Builder {
        /**
         * Takes the user id that the built component's objects are given.
         */
        fun userId(userId: String): Builder
        fun build(): UserComponent
    }
}
