/*
 * Base for banner ad adapters: it holds the banner options and the caller's listener, checks them
 * before a request, and turns provider callbacks into state logs, tracking events and listener
 * calls. requestAd stores its state and then calls internalRequestAd. Subclasses supply the view,
 * the size and the impression hooks, and adLoaded starts view observation on that view. Every ad*
 * event method does nothing once the adapter is destroyed, apart from the load and start error
 * paths.
 */
package app.adapter

import app.adapter.AdAdapter as BaseAdAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import ad.view.AdErrorType
import ad.view.AdRequestConfig2
import ad.view.AdSize2
import ad.view.BannerAdOptions
import ad.view.BannerSizeType
import ad.view.Callback2
import ad.view.LoadResultType
import ad.view.SerializableMapHolder
import ads2.AdFormat
import ads2.EventReporter
import ads2.TrackingEvent
import app.misc.MiscHelper
import app.tasks.Preconditions
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.EventReporterQueries
import io.sentry.config.a_2
import io.sentry.config.a_2 as Diagnostics

abstract class BannerAdAdapter(
    context: Context,
    adRequestConfig: AdRequestConfig2,
    ad: com.naver.gfpsdk.internal.Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle,
) : BaseAdAdapter(context, adRequestConfig, ad, eventReporter, extraParameters) {

    /**
     * Only requestAd writes these here: layoutType takes the size type of the new banner options,
     * and hostParam is reset to null on each request.
     */
    var layoutType: BannerSizeType? = null
    var hostParam: SerializableMapHolder? = null

    /**
     * Subclass hooks. adLoaded treats a null view as no fill, and onImpress1px and onActiveView
     * call the two impression hooks but ignore their Boolean results.
     */
    abstract fun getAdSize(): AdSize2?
    abstract fun getAdView(): View?
    abstract fun adViewableImpression(): Boolean
    abstract fun adRenderedImpression(): Boolean
    var bannerAdOptions: BannerAdOptions? = null
    override val userShowInterestListener: Callback2?
        get() = null
    var listener: AdapterListener? = null

    // Creates a default listener when none has been set.
    val adapterListener: AdapterListener
        get() {
            // When no listener is set, a MiscHelper(29) default is stored and reused, so callers
            // never get null. This also happens after destroy, because destroy clears the field.
            if (listener == null) {
                listener = MiscHelper(29)
            }
            return listener!!
        }

    /**
     * The parent tears down first, then the caller's listener is dropped so later callbacks cannot
     * reach it; a later adapterListener read installs the default instead.
     */
    override fun destroy() {
        super.destroy()
        listener = null
    }

    open fun hasImpressionCallback(): Boolean = false

    /**
     * Ad info is copied from the ad into adInfo, and the banner options and listener must already
     * be non-null; requestAd assigns both before it calls internalRequestAd.
     */
    override fun preRequestAd() {
        val currentAdInfo = ad.adInfo
        Preconditions.checkNotNull(currentAdInfo, "AdInfo is null.")
        adInfo = currentAdInfo
        Preconditions.checkNotNull(bannerAdOptions, "Banner ad options is null.")
        Preconditions.checkNotNull(listener, "Adapter listener is null.")
    }

    fun adLoaded() {
        a_2.m(TAG2, "adLoaded")
        if (isNotDestroyed()) {
            val bannerAdView: View? = getAdView()
            // A loaded banner without a view is reported through adError as a no-fill error, not
            // as a load.
            if (bannerAdView == null) {
                val error: GfpError = GfpError.create(AdErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", "Banner ad view is null.")
                adError(error)
            } else {
                // LOADED and RENDERED are logged back to back here, unlike the native adapters,
                // where RENDERED waits for startTrackingView. Observation then starts on the
                // returned view.
                saveMajorStateLog("LOADED")
                saveMajorStateLog("RENDERED")
                startViewObserver(bannerAdView)
                // The ACK impression carries the banner size, a NORMAL load result, the ack time
                // and the adcall_response_time extra. Bundle.getLong yields 0 when that key is
                // missing.
                eventReporter.reportEvent(
                    TrackingEvent.ACK_IMPRESSION, EventReporterQueries(
                        AdFormat.BANNER,
                        getAdSize(),
                        null,
                        LoadResultType.NORMAL,
                        getAckImpressionTimeMillis(),
                        extraParameters.getLong("adcall_response_time"),
                        null,
                        null
                    ).toQueryMap()
                )
                adapterListener.onAdLoaded(bannerAdView, getAdSize())
            }
        }
    }

    fun adAttached() {
        Diagnostics.log(TAG2, "adAttached")
        if (isNotDestroyed()) {
            saveStateLog("ATTACHED")
            eventReporter.reportAttached(EventReporterQueries(AdFormat.BANNER, getAdSize(), null, null, null, null, null, null))
        }
    }

    open fun adMuted() {
        a_2.m(TAG2, "adMuted")
        if (isNotDestroyed()) {
            saveStateLog("MUTED")
            eventReporter.reportEvent(TrackingEvent.MUTED, EventReporterQueries(AdFormat.BANNER, getAdSize(), null, null, null, null, null, null).toQueryMap())
            adapterListener.onAdMuted()
        }
    }

    /**
     * This has no destroyed check, unlike the event methods, so after destroy the error is still
     * reported and goes to the default listener.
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
        a_2.m(TAG2, "adClicked")
        if (isNotDestroyed()) {
            saveStateLog("CLICKED")
            eventReporter.reportEvent(TrackingEvent.CLICKED, EventReporterQueries(AdFormat.BANNER, getAdSize(), null, null, null, null, null, null).toQueryMap())
            adapterListener.onAdClicked()
        }
    }

    fun adRequested() {
        Diagnostics.log(TAG2, "adRequested")
        if (isNotDestroyed()) {
            saveStateLog("REQUESTED_TO_PROVIDER")
        }
    }

    fun adMetaChanged(meta: Map<String, String>) {
        a_2.m(TAG2, "adMetaChanged")
        if (isNotDestroyed()) {
            adapterListener.onAdMetaChanged(meta)
        }
    }

    fun adSizeChanged() {
        a_2.m(TAG2, "adSizeChanged")
        if (isNotDestroyed()) {
            adapterListener.onAdSizeChanged(getAdSize())
        }
    }

    override fun onAttached() = adAttached()
    /**
     * Final, so subclasses steer rendered impressions only through hasImpressionCallback; with its
     * default of false, every call reaches adRenderedImpression.
     */
    final override fun onImpress1px() {
        if (!hasImpressionCallback()) adRenderedImpression()
    }
    final override fun onActiveView() {
        adViewableImpression()
    }

    /**
     * All request state is assigned before internalRequestAd runs, including the options and
     * listener that preRequestAd requires. hostParam is cleared so no value from an earlier
     * request remains.
     */
    fun requestAd(bannerAdMutableParam: BannerAdMutableParam, bannerAdapterListener: AdapterListener) {
        listener = bannerAdapterListener
        bannerAdOptions = bannerAdMutableParam.bannerAdOptions
        clickHandler = bannerAdMutableParam.clickHandler
        layoutType = bannerAdMutableParam.bannerAdOptions.sizeType
        hostParam = null
        internalRequestAd()
    }

    companion object {
        const val TAG2: String = "GfpBannerAdAdapter"
    }
}
