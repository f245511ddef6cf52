/*
 * Routes clicks to static handlers in several classes, passing only the clicked View. Kinds 0 to 5
 * each pick one handler, and every other value goes to the profile bottom sheet handler.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import android.view.View;

import com.zenvitec.booster.internal.feature.component.SecretRewardItem;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment;
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragment;
import com.zenvitec.selberen.benefit.feed.benefithub.profile.BenefitHubProfileBottomSheetViewHelper;

// Dispatches a click to one of several static view handlers, chosen by kind.
public final class DetailsClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * The listener keeps no reference to a target object, so each handler works only from the View
     * argument.
     */
    public DetailsClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // For example, kind 2 calls SecretRewardItem.onSecretRewardSecondaryClick, while kind 6,
        // 99 or -1 all reach the default branch.
        switch (this.kind) {
            case 0:
                OptInMarketingCampaignView.onMarketingOptInClick(view);
                return;
            case 1:
                SecretRewardItem.onSecretRewardClick(view);
                return;
            case 2:
                SecretRewardItem.onSecretRewardSecondaryClick(view);
                return;
            case 3:
                MyRewardsFragment.onMyRewardsClick(view);
                return;
            case 4:
                MyRewardsFragment.onMyRewardsSecondaryClick(view);
                return;
            case 5:
                BenefitHubFragment.onBenefitHubClick(view);
                return;
            default:
                BenefitHubProfileBottomSheetViewHelper.onProfileBottomSheetClick(view);
                return;
        }
    }
}
