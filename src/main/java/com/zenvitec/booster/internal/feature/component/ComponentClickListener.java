/*
 * Serves as a click listener for two unrelated targets, and the constructor used fixes which one.
 * The ribbon banner constructor sets type 0 and forwards to RibbonBannerView.trackAndNavigate. The
 * action listener constructor sets type 1 and forwards to SecretRewardItem.onAttendanceClick.
 */
package com.zenvitec.booster.internal.feature.component;

import android.view.View;

public final class ComponentClickListener implements View.OnClickListener {

    // 0: ribbon banner click, 1: secret reward click
    public final int type;

    public final int index;

    /**
     * Held as Object, like payload, so each branch casts both back. Their actual types depend on
     * which constructor ran.
     */
    public final Object owner;

    public final Object payload;

    public ComponentClickListener(int index, ComponentView.ActionListener actionListener, String payload) {
        this.type = 1;
        this.index = index;
        this.owner = actionListener;
        this.payload = payload;
    }

    public ComponentClickListener(RibbonBannerView ribbonBannerView, RibbonBannerComponent ribbonBannerComponent, int index) {
        this.type = 0;
        this.owner = ribbonBannerView;
        this.payload = ribbonBannerComponent;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RibbonBannerView.trackAndNavigate((RibbonBannerView) this.owner, (RibbonBannerComponent) this.payload, this.index, view);
                return;
            default:
                SecretRewardItem.onAttendanceClick(this.index, (ComponentView.ActionListener) this.owner, (String) this.payload, view);
                return;
        }
    }
}
