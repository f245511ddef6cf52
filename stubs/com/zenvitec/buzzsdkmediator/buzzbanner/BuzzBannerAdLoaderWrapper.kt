// Stand-in for the BuzzBanner mediator's banner loader: with the SDK not integrated, a request
// fails.
package com.zenvitec.buzzsdkmediator.buzzbanner

import android.content.Context
import android.view.View

class BuzzBannerAdLoaderWrapper(
    context: Context,
    private val placementId: String,
    bannerSize: BuzzBannerWrapper.BannerSize,
    private val listener: BuzzBannerAdLoaderListener,
) {
    interface BuzzBannerAdLoaderListener {
        fun onClicked()

        fun onFailed(error: AdError)

        fun onLoaded(adView: View, bannerSize: BuzzBannerWrapper.BannerSize)
    }

    fun requestAd() {
        listener.onFailed(AdError("BuzzBanner is not integrated: $placementId"))
    }
}
