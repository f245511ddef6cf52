/*
 * Shows an interstitial through the executor wrapper. It does not suspend and is called inside
 * whenStarted by adLoadedCoroutine.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdLoaderWrapper.BuzzBannerInterstitialExecutorWrapper

internal fun showInterstitialCoroutine(buzzBannerInterstitialExecutorWrapper: BuzzBannerInterstitialExecutorWrapper) {
    buzzBannerInterstitialExecutorWrapper.show()
}
