/*
 * Handles a failed ad load by requesting the next loader in the activity's list, or, when none
 * remain, resetting retries, removing the overlay, showing a toast and notifying the view model.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import com.zenvitec.selberen.benefit.presentation.feed.R
import com.zenvitec.buzzbanner.AdError

internal fun failedAdMessageCoroutine(activity: LuckyBoxActivity, adError: AdError) {
    // retryCount is the index of the loader last tried. With 3 loaders and retryCount 1, 3 > 2, so
    // loader 2 is requested. A later failure at retryCount 2 falls through to the else branch.
    if (activity.bannerInterstitialLoaders.size > activity.retryCount + 1) {
        activity.retryCount++
        activity.bannerInterstitialLoaders[activity.retryCount].requestAd()
    } else {
        // Resetting lets a later attempt count its retries from zero again.
        activity.retryCount = 0
        activity.binding.root.removeView(activity.overlayView)

        // 1000: network unavailable
        if (adError.errorCode == 1000) {
                activity.showToast(
                    activity.getString(
                        R.string.zenvitec_feed_lucky_box_error_message_network
                    )
                )
        } else {
                activity.showToast(
                    activity.getString(
                        R.string.zenvitec_feed_lucky_box_error_message_try_again
                    )
                )
        }
        activity.viewModel.onVideoAdError()
    }
}
