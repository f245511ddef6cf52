/*
 * Loads and tracks native normal ads. doRequestAd waits until the mute-feedback fetch finishes,
 * then loadNativeAd runs an AdLoadCallable as a Deferred. onAdResolved receives the result,
 * attaches this adapter as the ad's listener and callback, and prepares it through
 * NdaNativeNormalApi. Failures at any stage become LOAD_ERROR errors. The nativeNormalAd field
 * holds the resolved ad until destroy detaches and releases it.
 */
package com.naver.gfpsdk.provider

import app.adapter.AdapterProvider as AdapterSpec
import app.adapter.NativeAdAdapter
import android.content.Context
import android.os.Bundle
import com.naver.ads.deferred.RuntimeExecutionException
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.AutoPlayConfig
import ad.view.AdErrorType
import ad.view.AdRequestConfig2 as AdRequestConfig
import ad.view.LoadResultType
import deferred.Deferred
import exceptions.unwrapCause
import io.sentry.config.a_2
import vast.AdLoadCallable
import ads2.AdFormat
import ads2.AdNetwork
import ads2.EventReporter
import ad.render.FetchListener
import ad.render.FetchQueue as MuteFeedbackDefaultsParser
import ad.render.NativeNormalAd
import ad.render.AdErrorListener as RenderCallbacks
import ad.render.AdEventBase as RenderEvent
import ad.render.RenderEventKind
import ad.render.AdEventListener as RenderListener
import tasks.DeferredFactory
import app.tasks.Preconditions

/**
 * Registers the adapter for the native format and the native normal render type.
 */
@AdapterSpec(creativeType = [AdFormat.NATIVE], renderType = [AdNetwork.NDA_NATIVE_NORMAL])
class NdaNativeNormalAdapter(
    context: Context,
    adParam: AdRequestConfig,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle
) : NativeAdAdapter(context, adParam, ad, eventReporter, extraParameters), RenderCallbacks,
    RenderListener {

    companion object {
        const val LOG_TAG = "NdaNativeNormalAdapter"

        @JvmStatic
        fun onAdResolved(adapter: NdaNativeNormalAdapter, event: Deferred) {
            try {
                val nativeNormalAd = event.value() as NativeNormalAd?
                Preconditions.checkPresent(nativeNormalAd)
                // If the adapter was destroyed while the load ran, the result's API is released
                // and nothing else happens.
                if (!adapter.isNotDestroyed()) {
                    nativeNormalAd?.getApi()?.release()
                    return
                }
                // The listener and callback are attached before prepare, so events raised during
                // preparation reach this adapter.
                adapter.nativeNormalAd = nativeNormalAd.apply {
                    listener = adapter
                    callback = adapter
                }

                val nativeAdOptions = adapter.nativeAdOptions
                val clickHandler = adapter.getClickHandler()

                NdaNativeNormalApi.prepare(nativeAdOptions!!, nativeNormalAd, clickHandler, adapter)
            } catch (e: Exception) {
                adapter.adError(
                    GfpError(
                        AdErrorType.LOAD_ERROR,
                        "GFP_FAILED_TO_RESOLVE",
                        (unwrapCause(e, RuntimeExecutionException::class.java)).message
                            ?: "Load adError.",
                        LoadResultType.ERROR
                    )
                )
            }
        }
    }

    private var nativeNormalAd: NativeNormalAd? = null

    /**
     * The config from the extras is used when present; if the key is missing or holds null, the
     * default AutoPlayConfig(Int.MAX_VALUE, 1) applies.
     */
    init {
        if (extraParameters.containsKey("video_auto_play_config")) {
            autoPlayConfig =
                extraParameters.getParcelable("video_auto_play_config")
        }
        if (autoPlayConfig == null) {
            autoPlayConfig = AutoPlayConfig(Int.MAX_VALUE, 1)
        }
    }

    /**
     * Loading waits for the mute-feedback fetch to finish, and both outcomes are ignored once the
     * adapter is destroyed.
     */
    override fun doRequestAd() {
        MuteFeedbackDefaultsParser.whenFetched(object : FetchListener {
            override fun onFetchCompleted() {
                if (isNotDestroyed()) {
                    loadNativeAd()
                }
            }

            override fun onFetchFailed(message: String) {
                if (isNotDestroyed()) {
                    a_2.P(
                        LOG_TAG,
                        "Failed to fetch ad mute feedback: $message"
                    )
                    adError(
                        GfpError(
                            AdErrorType.LOAD_ERROR,
                            "GFP_THIRD_PARTY_INIT_ERROR",
                            message,
                            LoadResultType.ERROR
                        )
                    )
                }
            }
        })
    }

    /**
     * adRequested is called right after the listener is registered, without waiting for the load
     * to finish; the outcome arrives later through onAdResolved.
     */
    fun loadNativeAd() {
        Deferred.addListener(
            DeferredFactory.fromCallable(
                AdLoadCallable(
                    adInfo,
                    nativeAdOptions,
                    context,
                    autoPlayConfig,
                    1
                )
            )
        ) { onAdResolved(this, it) }
        adRequested()
    }

    override fun onAdError(error: GfpError) {
        a_2.P(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.code,
            error.errorSubCode,
            error.errorMessage
        )
        adError(error)
    }

    /**
     * Only click and mute events are forwarded; every other event kind is ignored here.
     */
    override fun onAdEvent(adEvent: RenderEvent) {
        when (adEvent.kind) {
            RenderEventKind.CLICKED -> {
                a_2.m(LOG_TAG, "adClicked")
                adClicked()
            }
            RenderEventKind.MUTED -> {
                a_2.m(LOG_TAG, "adMuted")
                adMuted()
            }
            else -> Unit
        }
    }

    /**
     * A 1px impression also counts as a rendered impression.
     */
    override fun onImpress1px() {
        super.onImpress1px()
        adRenderedImpression()
    }

    /**
     * Clearing the listener and callback stops further events; the ad's API is released, and the
     * field is cleared.
     */
    override fun destroy() {
        super.destroy()
        nativeNormalAd?.listener = null
        nativeNormalAd?.callback = null
        nativeNormalAd?.getApi()?.release()
        nativeNormalAd = null
    }

}
