package app.adapter

import ad.view.AdOptions
import ad.view.GfpMediaData as MediaData
import ad.view.SizedDrawable
import com.naver.gfpsdk.GfpNativeSimpleAdView

/**
 * A loaded native simple ad as its view binds it: the main image with its alt text and media
 * data; tracking a view goes through the ad's tracker and is then told to the adapter.
 */
abstract class NativeSimpleAd(val nativeSimpleAdOptions: AdOptions, val callback: NativeSimpleAdapter) {
    abstract val tracker: NativeSimpleAdTrackerBase

    abstract fun isAdInvalidated(): Boolean

    abstract fun getImage(): SizedDrawable?

    abstract fun getMediaAltText(): String?

    abstract fun getMediaData(): MediaData

    fun trackView(view: GfpNativeSimpleAdView) {
        tracker.trackView(view)
        callback.onTrackViewSuccess(view)
    }

    fun untrackView(view: GfpNativeSimpleAdView) {
        tracker.untrackView(view)
        callback.onUntrackView()
    }
}
