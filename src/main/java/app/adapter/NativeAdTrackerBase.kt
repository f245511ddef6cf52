package app.adapter

import ad.view.ApiAdContainer
import ad.view.VideoAdOptions
import app.adapter.NativeAdapter as NativeAdCallback
import android.view.View
import ad.view.GfpMediaData
import ad.view.SizedDrawable
import ads2.AdNetwork

/**
 * Tracker for implicit interactions with Native Ad
 *
 * @property nativeAdOptions The native ad options
 * @property callback The native ad callback
 */
abstract class NativeAdTrackerBase(
    val nativeAdOptions: VideoAdOptions,
    val callback: NativeAdCallback,
) {
    // The native ad's assets, as its API (NdaNativeNormalApi) gives them.
    abstract fun getTracker(): NativeAdTracker
    abstract fun isAdInvalidated(): Boolean
    abstract fun getRenderType(): AdNetwork?
    abstract fun getIcon(): SizedDrawable?
    abstract fun getImage(): SizedDrawable?
    abstract fun getTitle(): String?
    abstract fun getBody(): String?
    abstract fun getCallToAction(): String?
    abstract fun getAdvertiserName(): String?
    abstract fun getExtraText(assetName: String): String?
    abstract fun getMediaData(): GfpMediaData
    abstract fun getIconAltText(): String
    abstract fun getMediaAltText(): String
    abstract fun getNotice(): String?
    abstract fun getSocialContext(): String?

    // Not supported here; always fails with a NullPointerException.
    fun trackView(adView: ApiAdContainer, clickableViews: Map<String, View>?) {
        // Neither argument is read. The exception is thrown whatever is passed, including a null
        // clickableViews map.
        throw NullPointerException()
    }

    // Not supported here; always fails with a NullPointerException.
    fun untrackView(adView: ApiAdContainer) {
        throw NullPointerException()
    }
}
