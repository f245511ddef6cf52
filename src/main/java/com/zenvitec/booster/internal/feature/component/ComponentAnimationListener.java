/*
 * Shares one animator update listener among three kinds of view, with the type fixed at
 * construction choosing the static handler. Type 0 goes to RouletteComponentView.onRotationUpdate,
 * 1 goes to CircularProgressBar.onProgressUpdate, and any other value goes to
 * PrivacyPolicyFragment.onImageAnimationUpdate.
 */
package com.zenvitec.booster.internal.feature.component;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.zenvitec.booster.internal.library.ui.CircularProgressBar;
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyFragment;

public final class ComponentAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type;

    public final View view;

    public ComponentAnimationListener(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The stored view is cast to the type each branch expects, so a view that does not match
        // its type throws ClassCastException on the first update.
        switch (this.type) {
            case 0:
                RouletteComponentView.onRotationUpdate((RouletteComponentView) this.view, valueAnimator);
                return;
            case 1:
                CircularProgressBar.onProgressUpdate((CircularProgressBar) this.view, valueAnimator);
                return;
            default:
                PrivacyPolicyFragment.onImageAnimationUpdate((ImageView) this.view, valueAnimator);
                return;
        }
    }
}
