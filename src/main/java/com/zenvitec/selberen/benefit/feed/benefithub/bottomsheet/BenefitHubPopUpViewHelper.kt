/*
 * show keeps at most one popup in the container by clearing it before adding the new view, then
 * makes it visible. Both hide paths animate the current first child out, then clear the container,
 * set it GONE and run the optional callback.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.bottomsheet

import android.view.View
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding

/**
 * Shows the feed's popups (bottom sheets sliding up from the bottom, modal dialogs fading in) in
 * the fragment's popUpViewContainer, one at a time, and removes them again.
 */
object BenefitHubPopUpViewHelper {
    private const val DURATION_MS = 200L

    fun showBottomSheetWithAnimation(binding: ZenvitecFeedFragmentBenefitHubBinding, view: View) {
        show(binding, view)
        // Starting one root height down puts the sheet fully below the bottom edge, so animating
        // translationY to 0 slides it up in 200 ms.
        view.translationY = binding.root.height.toFloat()
        view.animate().translationY(0f).setDuration(DURATION_MS).start()
    }

    fun hideBottomSheetWithAnimation(binding: ZenvitecFeedFragmentBenefitHubBinding, onHidden: (() -> Unit)? = null) {
        // With no child there is nothing to animate, so the container is cleared and the callback
        // run at once.
        val view = binding.popUpViewContainer.getChildAt(0)
            ?: return hide(binding, onHidden)
        view.animate().translationY(binding.root.height.toFloat()).setDuration(DURATION_MS)
            .withEndAction { hide(binding, onHidden) }.start()
    }

    fun showModalDialog(binding: ZenvitecFeedFragmentBenefitHubBinding, view: View) {
        show(binding, view)
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(DURATION_MS).start()
    }

    fun hideModalDialogWithAnimation(binding: ZenvitecFeedFragmentBenefitHubBinding) {
        val view = binding.popUpViewContainer.getChildAt(0) ?: return hide(binding, null)
        view.animate().alpha(0f).setDuration(DURATION_MS).withEndAction { hide(binding, null) }.start()
    }

    private fun show(binding: ZenvitecFeedFragmentBenefitHubBinding, view: View) {
        binding.popUpViewContainer.removeAllViews()
        binding.popUpViewContainer.addView(view)
        binding.popUpViewContainer.visibility = View.VISIBLE
    }

    private fun hide(binding: ZenvitecFeedFragmentBenefitHubBinding, onHidden: (() -> Unit)?) {
        // When animated, this runs in the end action, so onHidden fires after the 200 ms exit.
        binding.popUpViewContainer.removeAllViews()
        binding.popUpViewContainer.visibility = View.GONE
        onHidden?.invoke()
    }
}
