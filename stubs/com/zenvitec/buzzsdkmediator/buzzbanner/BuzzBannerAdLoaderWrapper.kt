// Stand-in for the BuzzBanner mediator's banner loader: the banner part of the BuzzBanner SDK is not
// in this tree (its interstitial is), so a request fails.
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
        listener.onFailed(AdError("BuzzBanner banners are not in this build: $placementId"))
    }
}
