/*
 * Applies each lucky box view state to the activity's UI. The observer is a function object, and
 * its invoke hands the state to an extension on the activity. That extension uses a when over the
 * states to show loading, render loaded content, start the video ad request, play the
 * after-attendance animation, show the consecutive reward, or show an error. One overlay view is
 * shared between branches: it is put on top of the root to swallow clicks, and this code removes
 * it when no ad loaders exist or after the revival toast.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxState
import com.zenvitec.selberen.benefit.presentation.feed.R

private class ViewStateObserver(
    private val activity: LuckyBoxActivity,
) : (LuckyBoxActivityViewModel.ViewState) -> Unit {
    override fun invoke(viewState: LuckyBoxActivityViewModel.ViewState) {
        activity.onViewStateChanged(viewState)
    }

    private fun LuckyBoxActivity.onViewStateChanged(viewState: LuckyBoxActivityViewModel.ViewState) {
        when (viewState) {
            LuckyBoxActivityViewModel.ViewState.Loading -> {
                // During a retry from the full-screen error view, only its button shows a spinner
                // and is disabled. Otherwise the full loading view appears, unless the attend
                // button's own spinner is already showing.
                if (binding.benefitHubErrorView.root.visibility == VISIBLE) {
                    binding.benefitHubErrorView.buttonLoadingView.visibility = VISIBLE
                    binding.benefitHubErrorView.buttonTextView.visibility = INVISIBLE
                    binding.benefitHubErrorView.button.isEnabled = false
                } else if (binding.attendButtonLoadingView.visibility != VISIBLE) {
                    binding.loadingView.visibility = VISIBLE
                }
            }

            is LuckyBoxActivityViewModel.ViewState.LoadedWithRevivalTutorial -> {
                renderRevivalTutorial(viewState.detail, viewState.ad)
            }

            is LuckyBoxActivityViewModel.ViewState.Loaded -> {
                renderLoaded(viewState.detail, viewState.ad, viewState.cpcAd)
                // today is 1-based, so today = 3 reads states[2].
                val todayLuckyBoxState = viewState.detail.states[viewState.detail.today - 1]
                if (todayLuckyBoxState == LuckyBoxState.REWARDED) {
                    val coviAd = viewState.coviAd
                    if (coviAd != null) {
                        showCoviAd(coviAd)
                    }
                }
            }

            is LuckyBoxActivityViewModel.ViewState.ShowInterstitialVideoAd -> {
                // The overlay swallows clicks while the video ad is being requested
                overlayView.setOnClickListener { }
                // Removing before adding means the overlay is never added twice and always ends up
                // as the root's last, topmost child.
                binding.root.removeView(overlayView)
                binding.root.addView(overlayView)
                // With no loaders the ad cannot be requested, so the overlay comes off and the
                // error goes straight to the view model.
                if (bannerInterstitialLoaders.isEmpty()) {
                    binding.root.removeView(overlayView)
                    showToast(
                        getString(R.string.zenvitec_feed_lucky_box_error_message_try_again),
                    )
                    viewModel.onVideoAdError()
                } else {
                    // The retry counter is reset before the first loader in the list is asked for
                    // an ad.
                    retryCount = 0
                    bannerInterstitialLoaders[0].requestAd()
                }
            }

            is LuckyBoxActivityViewModel.ViewState.AfterAttendance -> {
                animateToAfterAttendLayout(viewState.detail, viewState.coviAd, viewState.cpcAd)
            }

            is LuckyBoxActivityViewModel.ViewState.ShowConsecutiveReward -> {
                val guideText = viewState.luckyBoxDetail.revivalText
                // When revival text exists, clicks stay blocked while the toast shows, and the
                // reward renders and the overlay comes off only in the toast's callback.
                if (guideText != null) {
                    overlayView.setOnClickListener { }
                    binding.root.removeView(overlayView)
                    binding.root.addView(overlayView)
                    showToast(guideText) {
                        renderConsecutiveReward(viewState.luckyBoxDetail)
                        binding.root.removeView(overlayView)
                    }
                } else {
                    renderConsecutiveReward(viewState.luckyBoxDetail)
                }
            }

            is LuckyBoxActivityViewModel.ViewState.Error -> {
                // If content is already on screen, a toast reports the error and the content
                // stays. Otherwise the full-screen error layout replaces it.
                if (binding.contentView.visibility == VISIBLE) {
                    showErrorToast(viewState.errorType)
                } else {
                    showFullscreenErrorLayout(viewState.errorType)
                }
            }
        }
    }
}
