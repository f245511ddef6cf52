/*
 * Adapts a Kotlin one-argument function to an androidx.lifecycle Observer, so a lambda can be
 * registered wherever LiveData expects an Observer. The constructor stores a selector number and
 * the function, and onChanged then switches on the selector. Every branch, including default,
 * calls target.invoke once with the observed value and returns, so the selector does not change
 * what happens to the value. The comments beside each case record which screen's callback that
 * number is meant for.
 */
package com.zenvitec.booster.external;

import kotlin.jvm.functions.Function1;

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
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyFragment;

public final class ObserverDispatcher implements Observer {
    /**
     * Public and final; any int is accepted, and values outside 0 to 25 fall to the default
     * branch.
     */
    public final int selector;
    /**
     * Receives each emitted value and its return value is discarded; a null function here would
     * make onChanged throw NullPointerException on the first emission.
     */
    public final Function1 target;

    /**
     * Selector and function are not checked against each other, so a mismatched pair still
     * delivers values to whatever function was passed.
     */
    public ObserverDispatcher(int i, Function1 oneArgFunction) {
        this.selector = i;
        this.target = oneArgFunction;
    }

    /**
     * LiveData calls this with each new value; obj may be null when the LiveData holds null, and
     * it is passed on unchanged, so the target must accept null.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Routes the observed value to the static bridge chosen by the selector
        switch (this.selector) {
            // Example: an instance built with 3 and a function f runs this switch's case 3 and
            // calls f(obj), and one built with 40 reaches default and also calls f(obj).
            case 0:
                this.target.invoke(obj); // BannerFragment's lambda
                return;
            case 1:
                this.target.invoke(obj); // BannerFragment's lambda
                return;
            case 2:
                this.target.invoke(obj); // CampaignActivity's lambda
                return;
            case 3:
                this.target.invoke(obj); // ReferralActivity's lambda
                return;
            case 4:
                this.target.invoke(obj); // GifticonListFragment's lambda
                return;
            case 5:
                this.target.invoke(obj); // ListEntryPointFragment's lambda
                return;
            case 6:
                this.target.invoke(obj); // PointFragment's lambda
                return;
            case 7:
                this.target.invoke(obj); // PointRedemptionHistoryFragment's lambda
                return;
            case 8:
                this.target.invoke(obj); // BenefitHubFragment's lambda
                return;
            case 9:
                this.target.invoke(obj); // BenefitHubFragment's lambda
                return;
            case 10:
                this.target.invoke(obj); // BenefitHubFragment's lambda
                return;
            case 11:
                this.target.invoke(obj); // BenefitHubFragment's lambda
                return;
            case 12:
                this.target.invoke(obj); // BenefitHubFragment's lambda
                return;
            case 13:
                this.target.invoke(obj); // BenefitHubFragment's lambda
                return;
            case 14:
                this.target.invoke(obj); // BenefitHubFragment's lambda
                return;
            case 15:
                this.target.invoke(obj); // BenefitHubFragment's lambda
                return;
            case 16:
                this.target.invoke(obj); // BenefitHubFragment's lambda
                return;
            case 17:
                this.target.invoke(obj); // BenefitHubFragment's lambda
                return;
            case 18:
                this.target.invoke(obj); // BenefitHubFragment's lambda
                return;
            case 19:
                this.target.invoke(obj); // BenefitHubFragment's lambda
                return;
            case 20:
                this.target.invoke(obj); // BenefitHubFragment's lambda
                return;
            case 21:
                this.target.invoke(obj); // BenefitHubFragment's lambda
                return;
            case 22:
                this.target.invoke(obj); // BenefitHubFragment's lambda
                return;
            case 23:
                this.target.invoke(obj); // BenefitHubBuzzBannerViewHelper's lambda
                return;
            case 24:
                this.target.invoke(obj); // BenefitHubErrorViewHelper's lambda
                return;
            case 25:
                this.target.invoke(obj); // RetryFeedErrorViewHolder's lambda
                return;
            // Catches 26 and every other value, including negative numbers.
            default:
                this.target.invoke(obj); // PrivacyPolicyFragment's lambda
                return;
        }
    }
}
