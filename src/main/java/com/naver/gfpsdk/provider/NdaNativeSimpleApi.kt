/*
 * Wraps a resolved ImageAd as the simple native ad handed to a NativeSimpleAdapter. It answers
 * image, alt text, media data and expiry queries from the ad, and hands view binding to an
 * NdaNativeSimpleAdTracker. Only prepare creates it, reporting the wrapper through onPrepared or a
 * no-fill error through onApiError.
 */
package com.naver.gfpsdk.provider

import app.tasks.Preconditions
import app.util.ClickHandler
import app.adapter.NativeSimpleAdapter
import app.adapter.NativeSimpleAd
import app.adapter.NativeSimpleAdTrackerBase
import ad.render.ImageAd
import ad.view.AdErrorType
import ad.view.AdOptions
import ad.view.LoadResultType
import ad.view.GfpMediaData as MediaData
import ad.view.SizedDrawable
import com.naver.gfpsdk.GfpError

internal class NdaNativeSimpleApi private constructor(
    nativeSimpleAdOptions: AdOptions,
    private val nativeSimpleAd: ImageAd,
    clickHandler: ClickHandler,
    callback: NativeSimpleAdapter
) : NativeSimpleAd(nativeSimpleAdOptions, callback) {

    override val tracker: NativeSimpleAdTrackerBase = NdaNativeSimpleAdTracker(nativeSimpleAdOptions, nativeSimpleAd, clickHandler)

    override fun isAdInvalidated(): Boolean {
        return nativeSimpleAd.isExpired
    }

    override fun getImage(): SizedDrawable? {
        // Reads the same "main_image" key that the tracker registers the media view under, and
        // returns null when no image resolved.
        val imageResource = nativeSimpleAd.bundle.getResolvedImage("main_image")
        return imageResource?.image
    }

    override fun getMediaAltText(): String? {
        return nativeSimpleAd.mediaAltText
    }

    override fun getMediaData(): MediaData {
        return nativeSimpleAd.buildInfo()
    }

    companion object {
        @JvmStatic
        internal fun prepare(
            nativeSimpleAdOptions: AdOptions,
            nativeSimpleAd: ImageAd?,
            clickHandler: ClickHandler,
            callback: NativeSimpleAdapter
        ) {
            // Any exception here, whether from the null check or from onPrepared, becomes a
            // no-fill error, with "No ads found." as the fallback message.
            try {
                Preconditions.checkNotNull(nativeSimpleAd, "NdaNativeSimpleAd is null.")
                callback.onPrepared(NdaNativeSimpleApi(nativeSimpleAdOptions, nativeSimpleAd, clickHandler, callback))
            } catch (e: Exception) {
                callback.onApiError(GfpError(AdErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", e.message ?: "No ads found.", LoadResultType.NO_FILL))
            }
        }
    }
}
