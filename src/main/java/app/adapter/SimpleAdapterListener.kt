package app.adapter

import com.naver.gfpsdk.GfpError

/** What a native simple adapter tells the mediation (NativeSimpleAdAdapter's calls); the fallback listener MediaUtils(29) ignores them. */
interface SimpleAdapterListener {
    fun onAdLoaded(nativeSimpleAd: NativeSimpleAd) {}
    fun onAdClicked() {}
    fun onAdImpression() {}
    fun onAdMuted() {}
    fun onLoadError(error: GfpError) {}
    fun onStartError(error: GfpError) {}
}
