package api

import ad.view.AdListener
import ad.view.AdOptions
import ad.view.AdRequestConfig2
import ad.view.BannerAdOptions
import ad.view.BannerAdViewListener
import ad.view.NativeSimpleAdListener
import android.content.Context
import mediation.AdMediator

/**
 * The publisher's unified ad loader: the ad param, providers and options UnifiedAdRequester loads
 * with, the listeners UnifiedAdLoader tells, and the mediator of the last request.
 */
class UnifiedAdApi(val context: Context, var adParam: AdRequestConfig2) {
    var adProviders: Set<Class<*>> = emptySet()
    var bannerAdOptions: BannerAdOptions? = null
    var nativeSimpleAdOptions: AdOptions? = null
    var adListener: AdListener? = null
    var bannerAdViewListener: BannerAdViewListener? = null
    var nativeSimpleAdListener: NativeSimpleAdListener? = null
    var adMediator: AdMediator? = null
}
