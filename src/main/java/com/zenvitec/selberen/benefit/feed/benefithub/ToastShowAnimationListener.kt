/*
 * Chains the toast's show and hide steps. The layout becomes visible as the in animation starts,
 * and when it ends the out animation runs with a hide listener attached.
 */
package com.zenvitec.selberen.benefit.feed.benefithub

import android.view.View
import android.view.animation.Animation

internal class ToastShowAnimationListener(
    private val fragment: BenefitHubFragment,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        fragment.requireBinding.toastLayout.root.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        // The listener is set before the animation starts so that its end callback is not missed.
        fragment.toastOutAnimation.setAnimationListener(ToastHideAnimationListener(fragment))
        fragment.requireBinding.toastLayout.root.startAnimation(fragment.toastOutAnimation)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
