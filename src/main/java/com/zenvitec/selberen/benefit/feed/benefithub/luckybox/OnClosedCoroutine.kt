/*
 * Once the activity is resumed, closes the video ad in the view model and resets retryCount.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import androidx.lifecycle.withResumed

internal suspend fun onClosedCoroutine(activity: LuckyBoxActivity) {
    activity.withResumed {
        activity.viewModel.closeVideoAd()
        activity.retryCount = 0
    }
}
