/*
 * Mediator for a single unified ad request. Each adapter that the base mediation offers is wrapped
 * according to its kind (banner, native or simple native) with the matching options from the
 * UnifiedAdMutableParam. The wrapper then becomes the handler slot's current one. Results and ad
 * events are forwarded to the listeners held by UnifiedAdApi, and UnifiedAdRequester creates one
 * loader per request after destroying the previous one.
 */
package ad.view

import app.adapter.AdAdapter
import app.adapter.BannerAdAdapter
import app.adapter.BannerAdMutableParam
import app.adapter.NativeAdAdapter
import app.adapter.NativeAdMutableParam
import app.adapter.NativeSimpleAdAdapter
import app.adapter.NativeSimpleAdMutableParam
import app.adapter.UnifiedAdMutableParam
import android.content.Context
import api.UnifiedAdApi
import com.naver.gfpsdk.GfpError
import state.HandlerSlot as AdapterProcessorHolder
import io.sentry.config.a_2
import mediation.AdMediator as AbstractAdMediator
import mediation.AdapterBaseListener as AdapterProcessor
import ad.view.AdapterBannerListener as NativeAdViewId
import ad.view.AdResult as LoadedAd
import ad.view.SimpleAdResult as AdProviderConfig
import ads2.AdCallEvent
import ads2.InternalGfpSdk
import ads2.NamedAdEvent
import ads2.OmidActivator

internal class UnifiedAdLoader(
    context: Context, adParam: AdRequestConfig2, unifiedAdApi: UnifiedAdApi
) : AbstractAdMediator(context, adParam) {

    private val unifiedAdApi = unifiedAdApi
    /**
     * Banner results load into this one view, which gets this loader as its adLoader; the native
     * and simple native holders are likewise reused for every adapter of their kind.
     */
    private val bannerAd = BannerAd(context, adParam).apply { adLoader = this@UnifiedAdLoader }
    private val nativeAd = AdProviderConfig()
    private val nativeSimpleAd = AdResponseHolder()

    override fun handleAdapter(adAdapter: AdAdapter?) {
        val adSource: AdapterProcessor? = when (adAdapter) {
            is BannerAdAdapter -> {
                OmidActivator.activate(context)
                // The cast requires requestAd to have been given a UnifiedAdMutableParam, which
                // UnifiedAdRequester supplies; only the banner path activates OmidActivator first.
                NativeAdViewId(adAdapter, BannerAdMutableParam((mutableParam as UnifiedAdMutableParam).bannerAdOptions, null), bannerAd, 0)
            }
            is NativeAdAdapter -> {
                NativeAdViewId(adAdapter, NativeAdMutableParam((mutableParam as UnifiedAdMutableParam).nativeAdOptions, null), nativeAd, 1)
            }
            is NativeSimpleAdAdapter -> {
                NativeAdViewId(adAdapter, NativeSimpleAdMutableParam((mutableParam as UnifiedAdMutableParam).nativeSimpleAdOptions, null), nativeSimpleAd, 2)
            }
            else -> null
        }

        // The previous wrapper is destroyed before it is replaced, so at most one adapter is
        // active. An adapter of an unsupported kind yields null, and the mediator moves on via
        // processNext.
        adSource?.let {
            (handlerSlot as AdapterProcessorHolder).apply {
                current?.destroy()
                current = it
                it.requestAd(owner as AbstractAdMediator)
            }
        } ?: processNext()
    }

    override fun onLoaded(adResponse: LoadedAd) {
        super.onLoaded(adResponse)

        // Only banner and simple native results reach a type-specific listener; a native result
        // notifies no listener here.
        when (adResponse) {
            is BannerAd -> {
                a_2.m("UnifiedAdApi", "successToLoad, Banner")
                unifiedAdApi.bannerAdViewListener?.onBannerAdViewLoaded(adResponse)
            }
            is AdProviderConfig -> {
                a_2.m("UnifiedAdApi", "successToLoad, Native")
            }
            is NativeSimpleAd -> {
                a_2.m("UnifiedAdApi", "successToLoad, Native(Simple)")
                unifiedAdApi.nativeSimpleAdListener?.onNativeSimpleAdLoaded(adResponse)
            }
        }
    }

    override fun handleNamedEvent(event: NamedAdEvent) {
        super.handleNamedEvent(event)
    }

    /**
     * Records the event without calling the base implementation.
     */
    override fun addCallEvent(event: AdCallEvent) {
        callEvents.add(event)
    }

    override fun adError(error: GfpError) {
        a_2.P("UnifiedAdApi", "adError: code[%d] subCode[%s] message[%s]", error.errorCode, error.errorSubCode, error.errorMessage)
        unifiedAdApi.adListener?.onError(error, unifiedAdApi.adMediator?.adCallInfo)
    }

    /**
     * Both adError and a load failure reach the same onError callback, paired with the call info
     * of whichever mediator UnifiedAdApi currently holds.
     */
    override fun onFailed(error: GfpError) {
        val code = error.errorCode
        val subCode = error.errorSubCode
        val message = error.errorMessage
        a_2.P("UnifiedAdMediator", "onFailed: code[%d] subCode[%s] message[%s]", code, subCode, message)

        a_2.m("UnifiedAdApi", "failedToLoad: code[%d] subCode[%s] message[%s]", error.errorCode, subCode, message)
        unifiedAdApi.adListener?.onError(error, unifiedAdApi.adMediator?.adCallInfo)
    }

    override fun adImpression() {
        a_2.m("UnifiedAdApi", "adImpression")
        unifiedAdApi.adListener?.onAdImpression()
    }

    override fun adClicked() {
        a_2.m("UnifiedAdApi", "adClicked")
        unifiedAdApi.adListener?.onAdClicked()
    }

    override fun adMuted() {
        a_2.m("UnifiedAdApi", "adMuted")
        unifiedAdApi.adListener?.onAdMuted()
    }

    /**
     * Leaving the application, the first rendered frame, and video start or completion are all
     * ignored by this loader.
     */
    override fun adLeftApplication() {
    }

    override fun adMetaChanged(map: Map<String?, String?>?) {
        a_2.m("UnifiedAdApi", "adMetaChanged")
        unifiedAdApi.adListener?.onAdMetaChanged(map)
    }

    override fun adSizeChanged(adSize: AdSize2?) {
        a_2.m("UnifiedAdApi", "adSizeChanged")
        unifiedAdApi.adListener?.onAdSizeChanged(adSize)
    }

    /**
     * The request timeout comes from the SDK-wide properties, not from the request config.
     */
    override fun getTimeoutMillis(): Long {
        return InternalGfpSdk.getSdkProperties().unifiedAdRequestTimeout
    }

    override fun renderedFirstFrame() {
    }

    override fun videoCompleted() {
    }

    override fun videoStarted() {
    }
}
