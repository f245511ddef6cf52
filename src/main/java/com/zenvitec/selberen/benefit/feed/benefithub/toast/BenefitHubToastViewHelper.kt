/*
 * Animates a toast inside the benefit hub fragment's binding. showToast sets the text and plays
 * the show animation; when that ends it calls hideToast, and when the hide animation ends the
 * toast is set to GONE. Both animations are loaded once from the root's context and reused, and
 * each call replaces their listener.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.toast

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding
import com.zenvitec.buzzresource.R

class BenefitHubToastViewHelper(fragmentBinding: ZenvitecFeedFragmentBenefitHubBinding) {
    private val binding = fragmentBinding
    private val showAnimation =
        AnimationUtils.loadAnimation(fragmentBinding.root.context, R.anim.zenvitec_anim_toast_show)
    private val hideAnimation =
        AnimationUtils.loadAnimation(fragmentBinding.root.context, R.anim.zenvitec_anim_toast_hide)

    /**
     * Only reached from the end of the show animation.
     */
    private fun hideToast() {
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                binding.toastLayout.root.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}

        })

        binding.toastLayout.root.startAnimation(hideAnimation)
    }

    fun showToast(message: String) {
        binding.apply {
            toastLayout.toastText.text = message
        }

        showAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.toastLayout.root.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                hideToast()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // The toast starts as INVISIBLE rather than VISIBLE; the show listener makes it VISIBLE
        // only once the animation actually starts.
        binding.toastLayout.root.visibility = View.INVISIBLE
        binding.toastLayout.root.startAnimation(showAnimation)
    }
}
