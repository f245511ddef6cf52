// Stand-in for the BuzzBanner mediator's interstitial loader: the BuzzBanner SDK is not in this
// build, so no interstitial ever loads and the listener is never called.
package com.zenvitec.buzzsdkmediator.buzzbanner.interstitial

import android.app.Activity
import com.zenvitec.buzzsdkmediator.buzzbanner.AdError

class BuzzBannerInterstitialAdLoaderWrapper(
    activity: Activity,
    placementId: String,
    listener: BuzzBannerInterstitialListener,
) {
    interface BuzzBannerInterstitialListener {
        fun onLoaded(executor: BuzzBannerInterstitialExecutorWrapper, adType: BuzzBannerInterstitialAdTypeWrapper)
        fun onOpened()
        fun onClicked()
        fun onClosed(completed: Boolean)
        fun onFailed(error: AdError)
    }

    class BuzzBannerInterstitialExecutorWrapper {
        fun show() {}
    }

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {}
}
