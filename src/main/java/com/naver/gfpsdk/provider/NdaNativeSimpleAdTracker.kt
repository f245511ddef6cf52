/*
 * Binds an ImageAd to a simple native ad view. trackView loads the ad into the view's media view,
 * registered under the "main_image" key together with the click handler and options. untrackView
 * empties the view's additional container and media view and releases the ad's source.
 */
package com.naver.gfpsdk.provider

import app.util.ClickHandler
import app.adapter.NativeSimpleAdTrackerBase
import ad.render.ImageAd
import ad.render.NativeSimpleAdRenderingOptions
import ad.view.AdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView

internal class NdaNativeSimpleAdTracker(
    nativeSimpleAdOptions: AdOptions,
    val nativeSimpleAd: ImageAd,
    val clickHandler: ClickHandler
) : NativeSimpleAdTrackerBase(nativeSimpleAdOptions) {

    override fun trackView(adView: GfpNativeSimpleAdView) {
        val mediaView = adView.mediaView
        // This key matches the one NdaNativeSimpleApi.getImage reads from the ad bundle.
        val assets = hashMapOf("main_image" to mediaView)
        nativeSimpleAd.load(
            adView.context,
            NativeSimpleAdRenderingOptions(
                clickHandler,
                assets,
                adView,
                nativeSimpleAdOptions
            )
        )
    }

    override fun untrackView(adView: GfpNativeSimpleAdView) {
        adView.additionalContainer.removeAllViews()
        adView.mediaView.removeAllViews()
        nativeSimpleAd.source.release()
    }
}
