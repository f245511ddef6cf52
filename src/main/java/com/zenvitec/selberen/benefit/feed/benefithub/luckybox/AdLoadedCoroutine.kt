/*
 * Shows a loaded interstitial once the activity is at least started.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import androidx.lifecycle.whenStarted
import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdLoaderWrapper.BuzzBannerInterstitialExecutorWrapper

internal suspend fun adLoadedCoroutine(
    activity: LuckyBoxActivity,
    buzzBannerInterstitialExecutorWrapper: BuzzBannerInterstitialExecutorWrapper
) {
    // whenStarted suspends the caller until the lifecycle reaches STARTED, and the show call runs
    // inside that block.
    activity.whenStarted {
        showInterstitialCoroutine(buzzBannerInterstitialExecutorWrapper)
    }
}
