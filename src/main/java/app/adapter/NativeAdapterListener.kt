package app.adapter

import com.naver.gfpsdk.GfpError

/** What a native adapter tells the mediation (NativeAdAdapter's calls). */
interface NativeAdapterListener {
    fun onAdLoaded()
    fun onAdClicked()
    fun onAdImpression()
    fun onAdMuted()
    fun onLoadError(error: GfpError)
    fun onStartError(error: GfpError)
}
