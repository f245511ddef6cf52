/*
 * Finishes the toast's fade-out by hiding its layout when the out animation ends; the start and
 * repeat callbacks do nothing.
 */
package com.zenvitec.selberen.benefit.feed.benefithub

import android.view.View
import android.view.animation.Animation

internal class ToastHideAnimationListener(
    private val fragment: BenefitHubFragment,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // GONE also drops the toast from layout, so it takes no space until shown again.
        fragment.requireBinding.toastLayout.root.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
