package app.adapter

import ad.view.ApiAdContainer
import ad.view.VideoAdOptions
import app.adapter.NativeAdapter as NativeAdCallback
import android.view.View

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
