/*
 * Loads a simple native ad for the NDA provider. doRequestAd waits for FetchQueue to report a
 * fetch result, and loadAd then resolves the ad on the background executor, with CallbackAdapter
 * delivering the deferred result on the main executor through onLoadResolved. handleLoadResult
 * keeps the ImageAd, registers this adapter as its error and event listener, and passes it to
 * NdaNativeSimpleApi.prepare. The fetch callbacks and the load handler check isNotDestroyed first,
 * because destroy detaches the listeners and releases the ad's source while a fetch or load may
 * still be pending.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.os.Bundle
import app.adapter.AdapterProvider as AdapterInfo
import app.adapter.NativeSimpleAdAdapter
import app.dispatch2.BackgroundTask
import app.dispatch3.DispatchRunnable
import app.adapter.CallbackAdapter
import concurrency.TaskExecutors
import task.deferred.DeferredImpl
import app.tasks.Preconditions
import ad.render.AdErrorListener
import ad.render.AdEventBase
import ad.render.AdEventListener
import ad.render.FetchListener
import ad.render.FetchQueue
import ad.render.ImageAd
import ad.view.AdErrorType
import ad.view.AdRequestConfig2 as AdRequestConfig
import ad.view.LoadResultType
import ads2.AdFormat
import ads2.AdNetwork
import ads2.EventReporter
import ads.events.Deferred as AdEvent
import com.naver.ads.deferred.RuntimeExecutionException
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.provider.ProviderException
import ads2.DeviceInfo
import enums.IntEnums as EnumValues
import exceptions.unwrapCause
import io.sentry.config.a_2

@AdapterInfo(creativeType = [AdFormat.NATIVE], renderType = [AdNetwork.NDA_NATIVE_SIMPLE])
internal class NdaNativeSimpleAdapter(
    context: Context,
    adParam: AdRequestConfig,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle
) : NativeSimpleAdAdapter(context, adParam, ad, eventReporter, extraParameters), AdErrorListener, AdEventListener {

    /**
     * Set only after a load succeeds while the adapter is not destroyed, and kept so that destroy
     * can detach it and release its source.
     */
    private var nativeSimpleApi: ImageAd? = null

    override fun destroy() {
        super.destroy()
        // Clears both references to this adapter on the ad before releasing its source.
        nativeSimpleApi?.let {
            it.callback = null
            it.listener = null
            it.getSource().release()
        }
        nativeSimpleApi = null
    }

    override fun doRequestAd() {
        FetchQueue.whenFetched(object : FetchListener {
            override fun onFetchCompleted() {
                if (isNotDestroyed()) {
                    loadAd()
                }
            }

            override fun onFetchFailed(message: String) {
                if (isNotDestroyed()) {
                    a_2.P(LOG_TAG, message + "Failed to fetch ad mute feedback: ")
                    adError(GfpError(AdErrorType.LOAD_ERROR, "GFP_THIRD_PARTY_INIT_ERROR", message, LoadResultType.ERROR))
                }
            }
        })
    }

    private fun loadAd() {
        val info = adInfo
        val options = nativeSimpleAdOptions
        // Resolves the ad in the background and prepares it once the result is available.
        val deferred = DeferredImpl()
        TaskExecutors.backgroundExecutor.execute(DispatchRunnable(7, deferred, BackgroundTask(12, info, options)))
        // The completion listener runs on the main executor, so handleLoadResult and the adapter
        // state it changes are updated there.
        deferred.addOnCompleteListener(CallbackAdapter(this), TaskExecutors.mainExecutor)
        // adRequested is reported as soon as the work is queued, before the load finishes.
        adRequested()
    }

    private fun handleLoadResult(deferred: AdEvent) {
        try {
            val result = deferred.result as ImageAd?
            Preconditions.requireNotNull(result)
            // A load that finishes after destroy is dropped: its source is released and no
            // callback or listener is attached.
            if (!isNotDestroyed()) {
                result.getSource().release()
                return
            }
            nativeSimpleApi = result
            result.callback = this
            result.listener = this
            // The detail is recorded before prepare, so it is kept even if prepare reports an
            // error.
            nativeSimpleAdapterListener = result.detail
            NdaNativeSimpleApi.prepare(nativeSimpleAdOptions!!, result, getClickHandler(), this)
        } catch (e: Exception) {
            // The cause is unwrapped from RuntimeExecutionException so that a ProviderException
            // carried by the deferred still supplies its detail and message. A null result or any
            // other exception ends in a GFP_FAILED_TO_RESOLVE load error.
            val throwable = e.unwrapCause(RuntimeExecutionException::class.java)
            if (throwable is ProviderException) {
                nativeSimpleAdapterListener = throwable.detail
            }
            adError(GfpError(AdErrorType.LOAD_ERROR, "GFP_FAILED_TO_RESOLVE", throwable.message ?: "Load adError.", LoadResultType.ERROR))
        }
    }

    override fun onAdError(error: GfpError) {
        a_2.P(LOG_TAG, "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s", error.errorType.code, error.errorSubCode, error.errorMessage)
        adError(error)
    }

    override fun onAdEvent(adEvent: AdEventBase) {
        // Event type ordinal: 0 is a click, 1 is a mute.
        when (adEvent.kind.ordinal) {
            0 -> {
                a_2.m(LOG_TAG, "adClicked")
                adClicked()
            }
            1 -> {
                a_2.m(LOG_TAG, "adMuted")
                adMuted()
            }
        }
    }

    override fun onStartTrackingView() {
        startTrackingView()
    }

    companion object {
        private const val LOG_TAG = "NdaNativeSimpleAdapter"

        /** The load's end, told by the deferred's complete listener (CallbackAdapter). */
        @JvmStatic
        fun onLoadResolved(adapter: NdaNativeSimpleAdapter, deferred: AdEvent) = adapter.handleLoadResult(deferred)
    }
}
