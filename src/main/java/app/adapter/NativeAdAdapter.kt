/*
 * Base for native ad adapters: it keeps the native options and the caller's listener, validates
 * them before a request, and turns provider and view-tracking callbacks into state logs, tracking
 * events and listener calls. Loading is split from display. adLoaded logs LOADED and reports the
 * ACK impression, startTrackingView logs RENDERED, and trackViewSuccess and untrackView start and
 * pause the view observer. Tracking API errors go to adError. Every ad* event method does nothing
 * once destroyed, apart from the load and start error paths.
 */
package app.adapter

import app.adapter.AdAdapter as BaseAdAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import ad.view.Callback2
import ad.view.AdRequestConfig2
import ad.view.LoadResultType
import ad.view.VideoAdOptions
import ads2.AdFormat
import ads2.EventReporter
import ads2.TrackingEvent
import app.dispatch3.SharedHandler
import app.tasks.Preconditions
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.EventReporterQueries
import io.sentry.config.a_2
import io.sentry.config.a_2 as Diagnostics

abstract class NativeAdAdapter(
    context: Context,
    adRequestConfig: AdRequestConfig2,
    ad: com.naver.gfpsdk.internal.Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle,
) : BaseAdAdapter(context, adRequestConfig, ad, eventReporter, extraParameters), NativeAdapter {

    /**
     * requestAd leaves this unchanged.
     */
    var autoPlayConfig: com.naver.gfpsdk.internal.AutoPlayConfig? = null
    var nativeAdOptions: VideoAdOptions? = null
    override val userShowInterestListener: Callback2?
        get() = null
    var listener: NativeAdapterListener? = null

    // Creates a default listener when none has been set.
    val adapterListener: NativeAdapterListener
        get() {
            // When no listener is set, this falls back to a stored SharedHandler(29). That
            // includes the time after destroy clears the field.
            if (listener == null) {
                listener = SharedHandler(29)
            }
            return listener!!
        }

    /**
     * Parent teardown runs first; dropping the listener afterwards keeps later callbacks away from
     * the caller's listener.
     */
    override fun destroy() {
        super.destroy()
        listener = null
    }
    /**
     * Ad info is copied into adInfo, then the native options and listener must be non-null;
     * requestAd sets both before internalRequestAd.
     */
    override fun preRequestAd() {
        val currentAdInfo = ad.adInfo
        Preconditions.checkNotNull(currentAdInfo, "AdInfo is null.")
        adInfo = currentAdInfo
        Preconditions.checkNotNull(nativeAdOptions, "Native ad options is null.")
        Preconditions.checkNotNull(listener, "Adapter listener is null.")
    }

    
    /**
     * Preparation counts as the load: adLoaded logs LOADED, reports the ACK impression and
     * notifies the listener.
     */
    override fun onPrepared(nativeAdTracker: NativeAdTrackerBase) = adLoaded(nativeAdTracker)
    
    public open fun onTrackViewSuccess(view: View) = trackViewSuccess(view)
    
    public open fun onUntrackView() = untrackView()
    
    public open fun onStartTrackingView() = startTrackingView()
    
    /**
     * Tracking API failures are logged with their code, sub-code and message, then go down the
     * common adError path.
     */
    override fun onApiError(error: GfpError) {
        a_2.P(TAG3, "onTrackViewFailed: code[%d] subCode[%s] message[%s]", error.errorCode, error.errorSubCode, error.errorMessage)
        adError(error)
    }

    fun adAttached() {
        Diagnostics.log(TAG3, "adAttached")
        if (isNotDestroyed()) {
            saveStateLog("ATTACHED")
            eventReporter.reportAttached(EventReporterQueries(AdFormat.NATIVE, null, null, null, null, null, null, null))
        }
    }

    /**
     * Nothing in this class calls this, and unlike the banner base, this class does not override
     * onImpress1px.
     */
    fun adRenderedImpression() {
        Diagnostics.log(TAG3, "adRenderedImpression")
        if (isNotDestroyed()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION")
            eventReporter.reportRenderedImpression(EventReporterQueries(AdFormat.NATIVE, null, null, null, null, null, null, null))
        }
    }

    /**
     * Open so subclasses can extend it. onActiveView is final and always routes here, and the
     * listener hears onAdImpression only for viewable impressions, not rendered ones.
     */
    open fun adViewableImpression() {
        a_2.m(TAG3, "adViewableImpression")
        if (isNotDestroyed()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION")
            eventReporter.reportEvent(TrackingEvent.VIEWABLE_IMPRESSION, EventReporterQueries(AdFormat.NATIVE, null, null, null, null, null, null, null).toQueryMap())
            adapterListener.onAdImpression()
        }
    }

    fun adMuted() {
        a_2.m(TAG3, "adMuted")
        if (isNotDestroyed()) {
            saveStateLog("MUTED")
            eventReporter.reportEvent(TrackingEvent.MUTED, EventReporterQueries(AdFormat.NATIVE, null, null, null, null, null, null, null).toQueryMap())
            adapterListener.onAdMuted()
        }
    }

    
    /**
     * There is no destroyed check, so after destroy the error is still reported and goes to the
     * default listener.
     */
    override fun adLoadError(error: GfpError) {
        eventReporter.reportEvent(
            TrackingEvent.LOAD_ERROR, EventReporterQueries(
                null,
                null,
                error,
                null,
                getLoadErrorTimeMillis(),
                extraParameters.getLong("adcall_response_time"),
                null,
                null
            ).toQueryMap()
        )
        adapterListener.onLoadError(error)
    }

    override fun adStartError(error: GfpError) {
        eventReporter.reportEvent(
            TrackingEvent.START_ERROR, EventReporterQueries(
                null,
                null,
                error,
                null,
                getStartErrorTimeMillis(),
                extraParameters.getLong("adcall_response_time"),
                null,
                null
            ).toQueryMap()
        )
        adapterListener.onStartError(error)
    }

    fun adClicked() {
        a_2.m(TAG3, "adClicked")
        if (isNotDestroyed()) {
            saveStateLog("CLICKED")
            eventReporter.reportEvent(TrackingEvent.CLICKED, EventReporterQueries(AdFormat.NATIVE, null, null, null, null, null, null, null).toQueryMap())
            adapterListener.onAdClicked()
        }
    }

    fun adRequested() {
        Diagnostics.log(TAG3, "adRequested")
        if (isNotDestroyed()) {
            saveStateLog("REQUESTED_TO_PROVIDER")
        }
    }

    /**
     * The ACK impression has no size, a NORMAL load result, the ack time and the
     * adcall_response_time extra, which reads 0 if absent. RENDERED is logged in
     * startTrackingView, not here.
     */
    fun adLoaded(nativeAdTracker: NativeAdTrackerBase) {
        a_2.m(TAG3, "adLoaded")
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
                    null,
                    null
                ).toQueryMap()
            )
            adapterListener.onAdLoaded()
        }
    }

    fun startTrackingView() {
        Diagnostics.log(TAG3, "startTrackingView")
        if (isNotDestroyed()) {
            saveMajorStateLog("RENDERED")
        }
    }

    /**
     * The view that tracking hands back is the one observed, and observation runs until
     * untrackView pauses it.
     */
    fun trackViewSuccess(view: View) {
        Diagnostics.log(TAG3, "trackViewSuccess")
        if (isNotDestroyed()) {
            saveStateLog("TRACKED_VIEW")
            val nativeAdView: View = view
            startViewObserver(nativeAdView)
        }
    }

    fun untrackView() {
        Diagnostics.log(TAG3, "untrackView")
        if (isNotDestroyed()) {
            // This pauses observation rather than ending it; trackViewSuccess calls
            // startViewObserver again for the next tracked view.
            pauseViewObserver()
            saveStateLog("UNTRACKED_VIEW")
        }
    }

    override fun onAttached() = adAttached()
    final override fun onActiveView() = adViewableImpression()

    /**
     * The options, click handler and listener are all assigned before internalRequestAd. Unlike
     * the banner version, the listener is set last.
     */
    fun requestAd(nativeAdMutableParam: NativeAdMutableParam, nativeAdapterListener: NativeAdapterListener) {
        nativeAdOptions = nativeAdMutableParam.nativeAdOptions
        clickHandler = nativeAdMutableParam.clickHandler
        listener = nativeAdapterListener
        internalRequestAd()
    }

    companion object {
        const val TAG3 = "GfpNativeAdAdapter"
    }
}
