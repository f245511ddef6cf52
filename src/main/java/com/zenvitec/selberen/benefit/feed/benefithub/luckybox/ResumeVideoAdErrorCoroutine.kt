/*
 * Waits one second, then reports a video ad failure only if the screen is still in the
 * interstitial video ad state. In that case it shows the try-again toast and calls onVideoAdError.
 * If the state changed during the wait, nothing happens.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import com.zenvitec.selberen.benefit.presentation.feed.R
import kotlinx.coroutines.delay

private suspend fun LuckyBoxActivity.resumeVideoAdError() {
    delay(1000L)

    if (viewModel.viewState.value is LuckyBoxActivityViewModel.ViewState.ShowInterstitialVideoAd) {
        showToast(
            getString(R.string.zenvitec_feed_lucky_box_error_message_try_again),
        )
        viewModel.onVideoAdError()
    }
}
