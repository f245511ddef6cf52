package com.zenvitec.booster.internal.feature.component;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Per-frame update listener for SecretRewardItem animations; type picks the update method.
 */
public final class SecretRewardAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type;

    public final View view;

    public SecretRewardAnimationListener(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Type 0 is the dim animation and any other value the restore; both scale the view with its alpha.
        switch (this.type) {
            case 0:
                SecretRewardItem.scaleOnAnimate(this.view, valueAnimator);
                return;
            default:
                SecretRewardItem.scaleOnAnimate(this.view, valueAnimator);
                return;
        }
    }
}
