package app.adapter

import com.naver.gfpsdk.GfpError

/** How a native API reports back to its adapter (NativeAdAdapter implements it). */
interface NativeAdapter {
    fun onPrepared(nativeAdTracker: NativeAdTrackerBase)
    fun onApiError(error: GfpError)
}
