package app.adapter

import ad.view.AdSize2
import android.view.View
import com.naver.gfpsdk.GfpError

/**
 * What a banner adapter tells the mediation (BannerAdAdapter's calls). The adapter's fallback
 * listener MiscHelper(29) ignores them; the calls it has no member for default to nothing.
 */
interface AdapterListener {
    fun onAdLoaded(adView: View, size: AdSize2?)
    fun onAdClicked()
    fun onAdImpression()
    fun onAdMuted() {}
    fun onAdMetaChanged(meta: Map<String, String>) {}
    fun onAdSizeChanged(size: AdSize2?)
    fun onLoadError(error: GfpError)
    fun onStartError(error: GfpError) {}
}
