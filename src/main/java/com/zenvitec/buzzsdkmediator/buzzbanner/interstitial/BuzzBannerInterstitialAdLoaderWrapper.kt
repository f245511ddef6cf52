/*
 * Wraps BuzzBanner's interstitial loader so its callbacks arrive as mediator types. A loaded ad
 * comes with an executor wrapper, whose show() displays it, and with an ad type mapped by name.
 * The host must forward its activity's resume, pause and destroy to the matching methods.
 */
package com.zenvitec.buzzsdkmediator.buzzbanner.interstitial

import android.app.Activity
import com.zenvitec.buzzbanner.interstitial.BuzzBannerInterstitialAdLoader
import com.zenvitec.buzzbanner.interstitial.BuzzBannerInterstitialAdType
import com.zenvitec.buzzsdkmediator.buzzbanner.AdError
import com.zenvitec.buzzbanner.AdError as BuzzBannerAdError

/**
 * The mediator's interstitial loader over BuzzBanner's: callers see only the mediator's types.
 * The ad is requested as soon as the loader is made (its callers never request it), and every
 * callback is forwarded to the listener.
 */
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

    /**
     * Holds BuzzBanner's executor and only passes show() on.
     */
    class BuzzBannerInterstitialExecutorWrapper(
        private val executor: BuzzBannerInterstitialAdLoader.BuzzBannerInterstitialExecutor,
    ) {
        fun show() {
            executor.show()
        }
    }

    /**
     * Declared before init because Kotlin runs initializers in order, so the loader exists when
     * init requests the ad.
     */
    private val loader = BuzzBannerInterstitialAdLoader(
        activity,
        placementId,
        object : BuzzBannerInterstitialAdLoader.BuzzBannerInterstitialListener {
            override fun onLoaded(executor: BuzzBannerInterstitialAdLoader.BuzzBannerInterstitialExecutor, adType: BuzzBannerInterstitialAdType) {
                // Each load makes a new executor wrapper, and the type is converted by name
                // through BuzzBannerInterstitialAdTypeWrapper.map.
                listener.onLoaded(BuzzBannerInterstitialExecutorWrapper(executor), BuzzBannerInterstitialAdTypeWrapper.map(adType))
            }

            override fun onOpened() = listener.onOpened()

            override fun onClicked() = listener.onClicked()

            override fun onClosed(completed: Boolean) = listener.onClosed(completed)

            // BuzzBanner's error is copied into the mediator's AdError, which keeps only the
            // message.
            override fun onFailed(error: BuzzBannerAdError) = listener.onFailed(AdError.map(error))
        },
    )

    init {
        loader.requestAd()
    }

    fun onResume() {
        loader.onResume()
    }

    fun onPause() {
        loader.onPause()
    }

    fun onDestroy() {
        loader.onDestroy()
    }
}
