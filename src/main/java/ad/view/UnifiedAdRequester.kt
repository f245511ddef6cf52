/*
 * Starts a unified ad request. It replaces UnifiedAdApi's mediator with a fresh UnifiedAdLoader
 * and passes it the ad providers together with banner, video and simple native options, using a
 * default for each one that is missing.
 */
package ad.view

import app.adapter.UnifiedAdMutableParam
import android.content.Context
import api.UnifiedAdApi
import com.naver.gfpsdk.GfpBannerAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import ads2.GfpNativeVideoOptions as VideoOptions

internal class UnifiedAdRequester(
    private val unifiedAdApi: UnifiedAdApi
) {
    fun request() {
        val adParam = unifiedAdApi.adParam as AdRequestConfig2
        (unifiedAdApi.adMediator as UnifiedAdLoader?)?.destroy()
        unifiedAdApi.adParam = adParam

        val context = unifiedAdApi.context as Context
        val loader = UnifiedAdLoader(context, adParam, unifiedAdApi)
        unifiedAdApi.adMediator = loader

        val adProviders = unifiedAdApi.adProviders
        val bannerAdOptions = unifiedAdApi.bannerAdOptions ?: BannerAdOptions(GfpBannerAdOptions.Builder())
        // Video options are always fresh defaults.
        val videoAdOptions = VideoAdOptions(VideoOptions())
        val nativeSimpleAdOptions = unifiedAdApi.nativeSimpleAdOptions ?: AdOptions(GfpNativeSimpleAdOptions.Builder())

        loader.requestAd(adProviders, UnifiedAdMutableParam(bannerAdOptions, videoAdOptions, nativeSimpleAdOptions))
    }
}
