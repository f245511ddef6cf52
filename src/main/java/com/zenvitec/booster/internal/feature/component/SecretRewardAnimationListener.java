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
        // Type 0 drives the scale update; every other value, not only 1, drives the fade.
        switch (this.type) {
            case 0:
                SecretRewardItem.onScaleAnimationUpdate(this.view, valueAnimator);
                return;
            default:
                SecretRewardItem.onFadeAnimationUpdate(this.view, valueAnimator);
                return;
        }
    }
}
