/*
 * Wraps a one-shot native ad load in an RxJava Single. Subscribing creates a fresh NativeAdLoader
 * for the unit id and asks it for a single refreshed ad. The loader's callback then ends the
 * Single, with onSuccess carrying the ad or with the AdError. Nothing loads until subscription,
 * and each subscription starts its own load.
 */
package com.zenvitec.selberen.benefit.presentation.feed.interstitial

import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoaderParams
import io.reactivex.Single
import io.reactivex.SingleEmitter

internal object FeedInterstitialAdLoader {

  fun loadNativeAd(unitId: String): Single<NativeAd> {
    return Single.create { emitter -> assignNativeAdEventListener(unitId, emitter) }
  }

  private fun assignNativeAdEventListener(
    unitId: String,
    emitter: SingleEmitter<NativeAd>
  ) {
    val nativeAdLoader = NativeAdLoader(unitId)
    nativeAdLoader.loadAd(object : NativeAdLoader.OnAdLoadedListener {
      override fun onAdLoaded(nativeAd: NativeAd) {
        emitter.onSuccess(nativeAd)
      }

      override fun onLoadError(error: AdError) {
        // tryOnError drops the error instead of sending it to the global RxJava error handler when
        // the subscriber has already been disposed.
        emitter.tryOnError(error)
      }

    }, NativeAdLoaderParams.Builder().count(1).refresh(true).build())
  }
}
