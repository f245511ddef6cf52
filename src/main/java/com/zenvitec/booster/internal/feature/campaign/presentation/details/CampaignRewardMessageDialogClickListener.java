/*
 * Closes a CampaignRewardMessageDialog when a click arrives.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import android.view.View;

// Dispatches a click to one of the reward message dialog's handlers, chosen by kind.
public final class CampaignRewardMessageDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final CampaignRewardMessageDialog rewardMessageDialog;

    /**
     * The arguments go dialog first, kind second.
     */
    public CampaignRewardMessageDialogClickListener(CampaignRewardMessageDialog campaignRewardMessageDialog, int kind) {
        this.kind = kind;
        this.rewardMessageDialog = campaignRewardMessageDialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call dismiss(), so the dialog closes whatever kind the listener was built
        // with. The clicked View is not used.
        switch (this.kind) {
            case 0:
                this.rewardMessageDialog.dismiss();
                return;
            default:
                this.rewardMessageDialog.dismiss();
                return;
        }
    }
}
