/*
 * Routes a click on a ReferralActivity view to one of two activity handlers, chosen by the action
 * code given at construction: 0 calls onVerifyClick and any other value calls onAuthorizeClick.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral;

import android.view.View;

public final class ReferralClickListener implements View.OnClickListener {

    public final int action;

    public final ReferralActivity activity;

    public ReferralClickListener(ReferralActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onVerifyClick(view);
                return;
            default:
                this.activity.onAuthorizeClick(view);
                return;
        }
    }
}
