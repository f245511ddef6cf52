package app.adapter

import ad.view.AdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView

/**
 * Tracker for implicit interactions with Native Simple Ad
 *
 * @property nativeSimpleAdOptions The native simple ad options
 */
abstract class NativeSimpleAdTrackerBase(
    val nativeSimpleAdOptions: AdOptions,
) {

    /**
     * Start tracking ad interaction on the view.
     */
    abstract fun trackView(view: GfpNativeSimpleAdView)

    /**
     * Stop tracking ad interaction on this view.
     */
    abstract fun untrackView(view: GfpNativeSimpleAdView)
}
