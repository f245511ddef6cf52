package com.zenvitec.selberen.benefit.feed.benefithub

import android.view.View
import android.view.animation.Animation

internal class ToastShowAnimationListener(
    private val fragment: BenefitHubFragment,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        fragment.binding.toastLayout.root.visibility = View.VISIBLE
    }

    /**
     * The hide animation is chained as soon as showing finishes, so the toast disappears without
     * any further call.
     */
    override fun onAnimationEnd(animation: Animation) {
        fragment.toastHideAnimation.setAnimationListener(ToastHideAnimationListener(fragment))
        fragment.binding.toastLayout.root.startAnimation(fragment.toastHideAnimation)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
