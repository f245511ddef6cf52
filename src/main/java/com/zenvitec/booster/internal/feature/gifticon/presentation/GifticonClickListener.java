package com.zenvitec.booster.internal.feature.gifticon.presentation;

import android.view.View;

public final class GifticonClickListener implements View.OnClickListener {
    /** Selects which click handler of the activity runs: 0 or any other value. */
    public final int action;
    public final GifticonActivity activity;

    public GifticonClickListener(GifticonActivity gifticonActivity, int n4) {
        this.action = n4;
        this.activity = gifticonActivity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 runs onCloseClick. Every other value, negatives included, falls to the
        // default and runs onRootClick. Case 0 is last, so it needs no break.
        switch (this.action) {
            default: {
                this.activity.onRootClick(view);
                break;
            }
            case 0: {
                this.activity.onCloseClick(view);
            }
        }
    }
}
