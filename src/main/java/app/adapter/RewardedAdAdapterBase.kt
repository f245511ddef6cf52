/*
 * Turns a provider's rewarded-ad lifecycle callbacks (requested, loaded, started, attached,
 * viewable, completed, clicked, closed) into state logs and event reports. Callers pass options
 * and a listener to requestAd(), which stores them before internalRequestAd(). From adRequested()
 * to adClosed(), each callback skips its logs and reports once isNotDestroyed() is false, though
 * the diagnostic line is still written. After a load, an expiry task may be queued on a
 * main-looper scheduler, which destroy() and stopAllAction() cancel; when it runs, it sets the
 * expired flag.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import io.sentry.config.a_2 as Diagnostics
import app.platform.StubHandler
import app.adapter.RewardedAdapterListener as AdapterListener
import app.tasks.Preconditions
import app.util.HandlerScheduler
import ads2.AdFormat
import ads2.EventReporter
import ads2.TrackingEvent
import ad.view.AdRequestConfig2
import ad.view.LoadResultType
import ad.view.RewardItem
import ad.view.RewardedAdOptions
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporterQueries
import io.sentry.config.a_2
import java.util.concurrent.atomic.AtomicBoolean

abstract class RewardedAdAdapterBase(
    context: Context,
    config: AdRequestConfig2,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle,
) : AdAdapter(context, config, ad, eventReporter, extraParameters) {
    companion object {
        const val LOG_TAG = "GfpRewardedAdAdapter"

        /**
         * Sentinel for an ad with no expiry; when getExpirationDelay() returns it, adLoaded()
         * schedules nothing.
         */
        val INVALID_EXPIRE_TIME = -1L

        /**
         * Uses the same -1 sentinel as the expiry time.
         */
        val INVALID_ELAPSED_TIME = INVALID_EXPIRE_TIME
    }

    @JvmField
    var rewardedAdOptions: RewardedAdOptions? = null

    @JvmField
    var adapterListener: AdapterListener? = null

    abstract fun getExpirationDelay(): Long

    abstract fun isAdInvalidated(): Boolean

    abstract fun isLoaded(): Boolean

    abstract fun showAd(activity: Activity?): Boolean

    /**
     * Set to true only by adExpired(); no code in this class resets it.
     */
    @JvmField
    val expired: AtomicBoolean = AtomicBoolean(false)

    @JvmField
    var showAdCalled = AtomicBoolean(false)

    /**
     * Copies the ad's info into adInfo and checks that the info, the options and the listener are
     * present; requestAd() sets the last two before the request starts.
     */
    override fun preRequestAd() {
        val info = ad.adInfo
        Preconditions.checkNotNull(info, "AdInfo is null.")
        adInfo = info

        Preconditions.checkNotNull(rewardedAdOptions, "Rewarded ad options is null.")
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.")
    }

    /**
     * The options and listener are stored before internalRequestAd(), so the checks in
     * preRequestAd() pass.
     */
    fun requestAd(options: RewardedAdOptions, listener: AdapterListener) {
        rewardedAdOptions = options
        adapterListener = listener

        internalRequestAd()
    }

    override fun adLoadError(e: GfpError) {
        // The ad-call response time comes from extraParameters; Bundle.getLong gives 0 when the
        // key is absent.
        eventReporter.reportLoadError(
            EventReporterQueries(
                null,
                null,
                e,
                null,
                getLoadErrorTimeMillis(),
                extraParameters.getLong("adcall_response_time"),
                null,
                null,
            ),
        )

        getAdapterListener()
    }

    override fun adStartError(e: GfpError) {
        // Built the same way as the load-error report, but uses the start-error time.
        eventReporter.reportStartError(
            EventReporterQueries(
                null,
                null,
                e,
                null,
                getStartErrorTimeMillis(),
                extraParameters.getLong("adcall_response_time"),
                null,
                null,
            ),
        )

        getAdapterListener()
    }

    //region AdAdapter
    fun adRequested() {
        Diagnostics.log(LOG_TAG, "adRequested")

        // The AdAdapter may be destroyed by the user.
        if (isNotDestroyed()) {
            saveStateLog("REQUESTED_TO_PROVIDER")
        }
    }

    fun adLoaded() {
        Diagnostics.log(LOG_TAG, "adLoaded")

        // The AdAdapter may be destroyed by the user.
        if (isNotDestroyed()) {
            saveMajorStateLog("LOADED")

            val ackImpressionTimeMillis = getAckImpressionTimeMillis()
            eventReporter.reportAckImpression(
                EventReporterQueries(
                    getCreativeType(),
                    null,
                    null,
                    LoadResultType.NORMAL,
                    getAckImpressionTimeMillis(),
                    extraParameters.getLong("adcall_response_time"),
                    null,
                    null,
                ),
            )

            getAdapterListener()

            // A delay of -1 queues nothing. Any other value queues adExpired() on the main looper,
            // unless destroy() or stopAllAction() cancels it before it runs.
            if (getExpirationDelay() != INVALID_EXPIRE_TIME) {
                expirationScheduler.schedule(getExpirationDelay(), { adExpired() })
            }
        }
    }

    fun adStarted() {
        Diagnostics.log(LOG_TAG, "adStarted")

        // The AdAdapter may be destroyed by the user.
        if (isNotDestroyed()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION")

            eventReporter.reportRenderedImpression(
                EventReporterQueries(getCreativeType(), null, null, null, null, null, null, null),
            )

            getAdapterListener()
        }
    }

    fun adAttached() {
        Diagnostics.log(LOG_TAG, "adAttached")

        // The AdAdapter may be destroyed by the user.
        if (isNotDestroyed()) {
            saveStateLog("ATTACHED")
            // Attaching is the step that records the major RENDERED state; adStarted() only logs
            // the minor rendered-impression state.
            saveMajorStateLog("RENDERED")

            eventReporter.reportAttached(
                EventReporterQueries(getCreativeType(), null, null, null, null, null, null, null),
            )
        }
    }

    fun adViewableImpression() {
        Diagnostics.log(LOG_TAG, "adViewableImpression")

        // The AdAdapter may be destroyed by the user.
        if (isNotDestroyed()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION")

            eventReporter.reportViewableImpression(
                EventReporterQueries(getCreativeType(), null, null, null, null, null, null, null),
            )
        }
    }

    fun adCompleted(rewardItem: RewardItem) {
        a_2.m(LOG_TAG, "adCompleted: type[%s], amount[%d]", "NDA", 1)

        // The AdAdapter may be destroyed by the user.
        if (isNotDestroyed()) {
            saveStateLog("COMPLETED")

            eventReporter.reportEvent(
                TrackingEvent.COMPLETED,
                EventReporterQueries(getCreativeType(), null, null, null, null, null, null, null).toQueryMap(),
            )

            getAdapterListener()
        }
    }

    fun adClicked() {
        Diagnostics.log(LOG_TAG, "adClicked")

        // The AdAdapter may be destroyed by the user.
        if (isNotDestroyed()) {
            saveStateLog("CLICKED")

            eventReporter.reportClicked(
                EventReporterQueries(getCreativeType(), null, null, null, null, null, null, null),
            )

            getAdapterListener()
        }
    }

    fun adClosed(videoSkippedTimeMillis: Long) {
        a_2.m(LOG_TAG, "adClosed")

        // The AdAdapter may be destroyed by the user.
        if (isNotDestroyed()) {
            saveStateLog("CLOSED")

            // The skipped time is the last query field; every other close report field is null
            // except the creative type.
            eventReporter.reportEvent(
                TrackingEvent.CLOSED,
                EventReporterQueries(getCreativeType(), null, null, null, null, null, null, videoSkippedTimeMillis).toQueryMap(),
            )

            getAdapterListener()
        }
    }

    /**
     * Open for subclasses. The base version only raises the flag, and it runs from the expiry task
     * queued in adLoaded().
     */
    open fun adExpired() {
        expired.set(true)
    }

    /**
     * Installs StubHandler(29) whenever no listener is set, so callers always get a non-null
     * listener, even after destroy() cleared it. A later requestAd() replaces the stub.
     */
    fun getAdapterListener(): AdapterListener {
        // If NonNull, the adapterListener is updated in requestAd().
        if (adapterListener == null) {
            adapterListener = StubHandler(29)
        }

        return adapterListener!!
    }
    //endregion

    override fun destroy() {
        // The base teardown runs first. Then pending expiry tasks are cancelled and the listener
        // is dropped, so no expiry runs on a destroyed adapter.
        super.destroy()

        expirationScheduler.cancelAll()

        adapterListener = null
    }

    //region Ad format
    open fun getCreativeType(): AdFormat? =
        ad.creativeType.let { creativeType ->
            AdFormat.values().firstOrNull { it.value.equals(creativeType, ignoreCase = true) }
        }
    //endregion

    @JvmField
    val expirationScheduler: HandlerScheduler = HandlerScheduler(Handler(Looper.getMainLooper()))

    /**
     * Cancels the pending expiry like destroy() does, but keeps the listener.
     */
    override fun stopAllAction() {
        super.stopAllAction()

        expirationScheduler.cancelAll()
    }
}
