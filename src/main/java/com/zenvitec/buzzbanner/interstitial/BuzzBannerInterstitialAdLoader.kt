/*
 * Wraps the cashblock InterstitialAdLoader so callers only see buzzbanner types. The caller's
 * listener is adapted by an inner object that converts each callback's arguments (errors through
 * AdError.map, ad types through BuzzBannerInterstitialAdType.map, executors into
 * BuzzBannerInterstitialExecutor) and passes them on. Lifecycle calls and requestAd are forwarded
 * unchanged to the single wrapped loader, which this class creates and owns.
 */
package com.zenvitec.buzzbanner.interstitial

import android.app.Activity
import com.zenrovel.cashblock.unit.adcash.InterstitialAdType
import com.zenrovel.cashblock.unit.adcash.loader.InterstitialAdLoader
import com.zenvitec.buzzbanner.AdError

class BuzzBannerInterstitialAdLoader(ownerActivity: Activity, placementId: String, listener: BuzzBannerInterstitialListener) {
    interface BuzzBannerInterstitialListener {
        fun onClicked()
        fun onClosed(completed: Boolean)
        fun onFailed(error: AdError)
        fun onLoaded(executor: BuzzBannerInterstitialExecutor, adType: BuzzBannerInterstitialAdType)
        fun onOpened()
    }

    /**
     * Hands the loaded ad to the caller; calling show runs the wrapped executor's show.
     */
    inner class BuzzBannerInterstitialExecutor(val executor: InterstitialAdLoader.InterstitialExecutor) {
        fun show() {
            executor.show()
        }
    }

    /**
     * Must stay declared above interstitialAdLoader, because property initializers run in order
     * and the loader receives this object at construction.
     */
    private val buzzBannerInterstitialListener = object : InterstitialAdLoader.InterstitialListener {
        override fun onClicked() {
            listener.onClicked()
        }

        override fun onClosed(completed: Boolean) {
            listener.onClosed(completed)
        }

        override fun onFailed(error: com.zenrovel.cashblock.unit.adcash.AdError) {
            listener.onFailed(AdError.map(error))
        }

        override fun onLoaded(executor: InterstitialAdLoader.InterstitialExecutor, adType: InterstitialAdType) {
            listener.onLoaded(BuzzBannerInterstitialExecutor(executor), BuzzBannerInterstitialAdType.map(adType))
        }

        override fun onOpened() {
            listener.onOpened()
        }
    }

    /**
     * Built once per instance, so every callback from this loader reaches the listener given to
     * this class.
     */
    private val interstitialAdLoader = InterstitialAdLoader(ownerActivity, placementId, this.buzzBannerInterstitialListener)

    fun onDestroy() {
        this.interstitialAdLoader.onDestroy()
    }

    fun onPause() {
        this.interstitialAdLoader.onPause()
    }

    fun onResume() {
        this.interstitialAdLoader.onResume()
    }

    fun requestAd() {
        this.interstitialAdLoader.requestAd()
    }
}
