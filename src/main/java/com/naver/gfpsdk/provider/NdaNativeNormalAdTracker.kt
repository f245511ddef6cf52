/*
 * Native ad tracker built from video ad options, which go to the base tracker; it keeps the native
 * normal ad and its click handler as public properties.
 */
package com.naver.gfpsdk.provider

import app.adapter.NativeAdTracker
import android.view.View
import app.util.ClickHandler
import ad.view.ApiAdContainer
import ad.view.VideoAdOptions
import ad.render.NativeNormalAd

internal class NdaNativeNormalAdTracker(
    nativeAdOptions: VideoAdOptions,
    val nativeNormalAd: NativeNormalAd,
    val clickHandler: ClickHandler,

    ) : NativeAdTracker(nativeAdOptions) {

    fun trackImpression(adView: ApiAdContainer) {
        null!!
    }

    fun trackClickableViews(adView: ApiAdContainer, clickableViews: Map<String, View>) {
        null!!
    }
}
