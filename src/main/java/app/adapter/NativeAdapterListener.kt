package app.adapter

import com.naver.gfpsdk.GfpError

/**
 * What a native adapter tells the mediation (NativeAdAdapter's calls). The adapter's fallback
 * listener (SharedHandler) takes only the load result, so the other calls do nothing unless
 * overridden.
 */
interface NativeAdapterListener {
    fun onAdLoaded()
    fun onLoadError(e: GfpError)
    fun onAdClicked() {}
    fun onAdImpression() {}
    fun onAdMuted() {}
    fun onStartError(error: GfpError) {}
}
