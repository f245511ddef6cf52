package com.zenvitec.booster.external;

import functions.OneArgFunction;

import androidx.lifecycle.Observer;

import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListFragment;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment;
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragment;
import com.zenvitec.selberen.benefit.feed.benefithub.buzzbanner.BenefitHubBuzzBannerViewHelper;
import com.zenvitec.selberen.benefit.feed.benefithub.error.BenefitHubErrorViewHelper;
import com.zenvitec.selberen.benefit.presentation.feed.error.RetryFeedErrorViewHolder;
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyFragment;

/**
 * One Observer class serves many callbacks. The selector picks which static bridge receives the
 * target function and the observed value. Each call site's number must match its case here, and
 * nothing checks that match at compile time.
 */
public final class ObserverDispatcher implements Observer {
    public final int selector;
    public final OneArgFunction target;

    /**
     * The selector is fixed once here and never changes for the life of this observer.
     */
    public ObserverDispatcher(int i, OneArgFunction oneArgFunction) {
        this.selector = i;
        this.target = oneArgFunction;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Routes the observed value to the static bridge chosen by the selector
        switch (this.selector) {
            // Cases 0 and 1 both reach BannerFragment, but through different bridges. Renumbering
            // either one silently swaps which callback runs.
            case 0:
                BannerFragment.invokeObserver(this.target, obj);
                return;
            case 1:
                BannerFragment.invokeValueObserver(this.target, obj);
                return;
            case 2:
                CampaignActivity.dispatchFunction1(this.target, obj);
                return;
            case 3:
                ReferralActivity.invokeObserver(this.target, obj);
                return;
            case 4:
                GifticonListFragment.invokeObserver(this.target, obj);
                return;
            case 5:
                ListEntryPointFragment.invokeObserver(this.target, obj);
                return;
            case 6:
                PointFragment.forwardFirstCallback(this.target, obj);
                return;
            case 7:
                PointRedemptionHistoryFragment.forwardCallback(this.target, obj);
                return;
            // Cases 8 through 22 each call a separate BenefitHubFragment bridge, in ascending
            // order.
            case 8:
                BenefitHubFragment.invokeFirstObserver(this.target, obj);
                return;
            case 9:
                BenefitHubFragment.invokeSecondObserver(this.target, obj);
                return;
            case 10:
                BenefitHubFragment.invokeThirdObserver(this.target, obj);
                return;
            case 11:
                BenefitHubFragment.invokeFourthObserver(this.target, obj);
                return;
            case 12:
                BenefitHubFragment.invokeFifthObserver(this.target, obj);
                return;
            case 13:
                BenefitHubFragment.invokeSixthObserver(this.target, obj);
                return;
            case 14:
                BenefitHubFragment.invokeSeventhObserver(this.target, obj);
                return;
            case 15:
                BenefitHubFragment.invokeEighthObserver(this.target, obj);
                return;
            case 16:
                BenefitHubFragment.invokeNinthObserver(this.target, obj);
                return;
            case 17:
                BenefitHubFragment.invokeTenthObserver(this.target, obj);
                return;
            case 18:
                BenefitHubFragment.invokeEleventhObserver(this.target, obj);
                return;
            case 19:
                BenefitHubFragment.invokeTwelfthObserver(this.target, obj);
                return;
            case 20:
                BenefitHubFragment.invokeThirteenthObserver(this.target, obj);
                return;
            case 21:
                BenefitHubFragment.invokeFourteenthObserver(this.target, obj);
                return;
            case 22:
                BenefitHubFragment.invokeFifteenthObserver(this.target, obj);
                return;
            case 23:
                BenefitHubBuzzBannerViewHelper.dispatchState(this.target, obj);
                return;
            case 24:
                BenefitHubErrorViewHelper.invokeCallbackBridge(this.target, obj);
                return;
            case 25:
                RetryFeedErrorViewHolder.invokeCallback(this.target, obj);
                return;
            // Every selector without its own case lands here, including negatives and anything
            // above 25. A new bridge therefore needs its own case before this one.
            default:
                PrivacyPolicyFragment.dispatchFunction(this.target, obj);
                return;
        }
    }
}
