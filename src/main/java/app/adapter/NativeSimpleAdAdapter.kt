/*
 * Base for simple native ad adapters: it keeps the options, the caller's listener and an AdType2
 * value, checks them before a request, and turns provider and view-tracking callbacks into state
 * logs, tracking events and listener calls. The flow matches the other native base: adLoaded
 * reports the load and passes the NativeSimpleAd on, startTrackingView logs RENDERED, and
 * trackViewSuccess and untrackView start and pause the view observer. The AdType2 value rides in
 * the seventh query field of every event built here except the muted event. The final onImpress1px
 * and onActiveView overrides drive the rendered and viewable impressions.
 */
package app.adapter

import app.adapter.AdAdapter as BaseAdAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import ad.view.AdOptions
import ad.view.AdRequestConfig2
import ad.view.Callback2
import ad.view.LoadResultType
import ads2.AdFormat
import ads2.EventReporter
import ads2.TrackingEvent
import app.dispatch3.MediaUtils
import app.tasks.Preconditions
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.EventReporterQueries
import app.adapter.AdType as AdType2
import io.sentry.config.a_2
import io.sentry.config.a_2 as Diagnostics

abstract class NativeSimpleAdAdapter(
    context: Context,
    adRequestConfig: AdRequestConfig2,
    ad: com.naver.gfpsdk.internal.Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle,
) : BaseAdAdapter(context, adRequestConfig, ad, eventReporter, extraParameters), NativeSimpleAdapter {

    var nativeSimpleAdOptions: AdOptions? = null
    override val userShowInterestListener: Callback2?
        get() = null
    var listener: SimpleAdapterListener? = null

    // Creates a default listener when none has been set.
    open val adapterListener: SimpleAdapterListener
        get() {
            // When no listener is set, this stores a MediaUtils(29) default. The getter is open,
            // so subclasses may replace this fallback.
            if (listener == null) {
                listener = MediaUtils(29)
            }
            return listener!!
        }
    /**
     * Holds an AdType2 value. Within this class only destroy writes it, so the queries carry
     * whatever a subclass assigns, or null.
     */
    var nativeSimpleAdapterListener: AdType2? = null

    /**
     * The listener and the AdType2 value are both cleared after parent teardown, so neither
     * carries into later error reports.
     */
    override fun destroy() {
        super.destroy()
        listener = null
        nativeSimpleAdapterListener = null
    }

    /**
     * Ad info is copied into adInfo; the options and listener must be non-null, and requestAd sets
     * both before internalRequestAd.
     */
    override fun preRequestAd() {
        val currentAdInfo = ad.adInfo
        Preconditions.checkNotNull(currentAdInfo, "AdInfo is null.")
        adInfo = currentAdInfo
        Preconditions.checkNotNull(nativeSimpleAdOptions, "Native simple ad options is null.")
        Preconditions.checkNotNull(listener, "Adapter listener is null.")
    }

    /**
     * Unlike the other native base, the prepared ad object itself reaches the listener through
     * adLoaded.
     */
    override fun onPrepared(nativeSimpleAd: NativeSimpleAd) = adLoaded(nativeSimpleAd)
    override fun onTrackViewSuccess(view: View) = trackViewSuccess(view)
    override fun onUntrackView() = untrackView()
    open fun onStartTrackingView() = startTrackingView()
    /**
     * Tracking API failures are logged with their code, sub-code and message, then handled by
     * adError.
     */
    override fun onApiError(error: GfpError) {
        a_2.P(TAG4, "onTrackViewFailed: code[%d] subCode[%s] message[%s]", error.errorCode, error.errorSubCode, error.errorMessage)
        adError(error)
    }

    /**
     * Rendering is recorded when tracking starts, separately from the LOADED entry that adLoaded
     * writes.
     */
    open fun startTrackingView() {
        Diagnostics.log(TAG4, "startTrackingView")
        if (isNotDestroyed()) {
            saveMajorStateLog("RENDERED")
        }
    }

    /**
     * Observation starts on the view that tracking reports, and untrackView later pauses it.
     */
    open fun trackViewSuccess(view: View) {
        Diagnostics.log(TAG4, "trackViewSuccess")
        if (isNotDestroyed()) {
            saveStateLog("TRACKED_VIEW")
            startViewObserver(view)
        }
    }

    open fun untrackView() {
        Diagnostics.log(TAG4, "untrackView")
        if (isNotDestroyed()) {
            pauseViewObserver()
            saveStateLog("UNTRACKED_VIEW")
        }
    }

    public open fun adAttached() {
        Diagnostics.log(TAG4, "adAttached")
        if (isNotDestroyed()) {
            saveStateLog("ATTACHED")
            eventReporter.reportAttached(
                EventReporterQueries(AdFormat.NATIVE, null, null, null, null, null, nativeSimpleAdapterListener, null)
            )
        }
    }

    open fun adRenderedImpression() {
        Diagnostics.log(TAG4, "adRenderedImpression")
        if (isNotDestroyed()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION")
            eventReporter.reportRenderedImpression(
                EventReporterQueries(AdFormat.NATIVE, null, null, null, null, null, nativeSimpleAdapterListener, null)
            )
        }
    }

    /**
     * The caller hears onAdImpression only for viewable impressions; adRenderedImpression reports
     * its event without notifying the caller.
     */
    open fun adViewableImpression() {
        a_2.m(TAG4, "adViewableImpression")
        if (isNotDestroyed()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION")
            eventReporter.reportEvent(
                TrackingEvent.VIEWABLE_IMPRESSION,
                EventReporterQueries(AdFormat.NATIVE, null, null, null, null, null, nativeSimpleAdapterListener, null).toQueryMap()
            )
            adapterListener.onAdImpression()
        }
    }

    /**
     * This query leaves the seventh field null, unlike every other event built in this class.
     */
    fun adMuted() {
        a_2.m(TAG4, "adMuted")
        if (isNotDestroyed()) {
            saveStateLog("MUTED")
            eventReporter.reportEvent(
                TrackingEvent.MUTED,
                EventReporterQueries(AdFormat.NATIVE, null, null, null, null, null, null, null).toQueryMap()
            )
            adapterListener.onAdMuted()
        }
    }

    /**
     * Not gated by isNotDestroyed: after destroy the error is still reported, with a null seventh
     * field, and reaches the default listener.
     */
    override fun adLoadError(error: GfpError) {
        eventReporter.reportEvent(
            TrackingEvent.LOAD_ERROR,
            EventReporterQueries(
                null,
                null,
                error,
                null,
                getLoadErrorTimeMillis(),
                extraParameters.getLong("adcall_response_time"),
                nativeSimpleAdapterListener,
                null
            ).toQueryMap()
        )
        adapterListener.onLoadError(error)
    }

    override fun adStartError(error: GfpError) {
        eventReporter.reportEvent(
            TrackingEvent.START_ERROR,
            EventReporterQueries(
                null,
                null,
                error,
                null,
                getStartErrorTimeMillis(),
                extraParameters.getLong("adcall_response_time"),
                nativeSimpleAdapterListener,
                null
            ).toQueryMap()
        )
        adapterListener.onStartError(error)
    }

    public fun adClicked() {
        a_2.m(TAG4, "adClicked")
        if (isNotDestroyed()) {
            saveStateLog("CLICKED")
            eventReporter.reportEvent(
                TrackingEvent.CLICKED,
                EventReporterQueries(AdFormat.NATIVE, null, null, null, null, null, nativeSimpleAdapterListener, null).toQueryMap()
            )
            adapterListener.onAdClicked()
        }
    }

    fun adRequested() {
        Diagnostics.log(TAG4, "adRequested")
        if (isNotDestroyed()) {
            saveStateLog("REQUESTED_TO_PROVIDER")
        }
    }

    /**
     * The ACK impression has no size, a NORMAL result, the ack time and the adcall_response_time
     * extra, which is 0 if absent. The listener then receives the prepared ad.
     */
    fun adLoaded(nativeSimpleAd: NativeSimpleAd) {
        a_2.m(TAG4, "adLoaded")
        if (isNotDestroyed()) {
            saveMajorStateLog("LOADED")
            eventReporter.reportEvent(
                TrackingEvent.ACK_IMPRESSION,
                EventReporterQueries(
                    AdFormat.NATIVE,
                    null,
                    null,
                    LoadResultType.NORMAL,
                    getAckImpressionTimeMillis(),
                    extraParameters.getLong("adcall_response_time"),
                    nativeSimpleAdapterListener,
                    null
                ).toQueryMap()
            )
            adapterListener.onAdLoaded(nativeSimpleAd)
        }
    }

    override fun onAttached() = adAttached()
    /**
     * Unlike the banner base, there is no hasImpressionCallback gate, so every 1px signal reports
     * a rendered impression.
     */
    final override fun onImpress1px() = adRenderedImpression()
    final override fun onActiveView() = adViewableImpression()

    /**
     * The listener is stored last, just before internalRequestAd, so all request state is in place
     * when the request starts.
     */
    fun requestAd(nativeSimpleAdMutableParam: NativeSimpleAdMutableParam, simpleAdapterListener: SimpleAdapterListener) {
        nativeSimpleAdOptions = nativeSimpleAdMutableParam.nativeSimpleAdOptions
        clickHandler = nativeSimpleAdMutableParam.clickHandler
        listener = simpleAdapterListener
        internalRequestAd()
    }

    companion object {
        const val TAG4 = "GfpNativeSimpleAdAdapter"
    }
}
