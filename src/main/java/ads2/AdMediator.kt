/*
 * Runs one ad call and mediates its answer. requestAd completes the signals deferred with an empty
 * Bundle, fetches the call, keeps the response's own event tracking, queues its ads and starts
 * pickNextAd. Each pick polls one ad and builds a fresh EventReporter that joins the response
 * trackers, re-tagged with the ad's encrypted value, with the ad's own trackers. It then checks
 * the ad's types and either handles the EMPTY render type or creates a matching class from
 * adapterClasses for mediationListener.onAdLoaded. Failures pass through recordEvent, which logs
 * them, stores them in errorEvents and forwards them to trackingListener.
 */
package ads2

import ad.view.AdErrorType
import ad.view.AdRequestConfig2
import ad.view.LoadResultType
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.adapter.AdAdapter
import app.adapter.AdapterProvider as AdapterAnnotation
import app.schema.ResponseSchema
import app.ads.support.SignalsFlow
import app.ads.support2.ResponseParser
import app.bridge.TaggedWrapper
import app.events.DatabaseRefHolder
import app.listener.MediationListener
import ads2.AdFailedEvent as ErrorAdCallEvent
import app.signals.SignalRequest
import app.tasks.Preconditions
import app.util.HandlerScheduler
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.AdCallResponse
import converter.Converter
import fetch.FetchResponse
import com.naver.gfpsdk.internal.EventReporterQueries
import com.naver.gfpsdk.internal.EventTracking
import com.naver.gfpsdk.internal.Tracker as NonProgressEventTracker
import com.naver.gfpsdk.internal.NotFoundAdapterException
import com.naver.gfpsdk.internal.ProgressEventTracker
import io.sentry.config.a_2
import task.deferred.DeferredImpl
import java.util.LinkedList
import java.util.Locale

/**
 * Takes ads from the queue one at a time and creates an adapter that matches each one.
 */
class AdMediator(
    val context: Context,
    val adParam: AdRequestConfig2
) {
  /**
   * Filled by requestAd in response order and drained from the head by pickNextAd, one ad per
   * pick.
   */
  val adQueue: LinkedList<Ad> = LinkedList()
  val mainThreadHandler = HandlerScheduler(Handler(Looper.getMainLooper()))
  /**
   * The same Bundle instance is handed to every adapter that createAdapter builds.
   */
  val extraParameters = Bundle()
  /**
   * Holds every recorded event in order, including the TRIED_TO_PICK_ADAPTER markers that carry no
   * error; nothing in this class removes entries.
   */
  val errorEvents = mutableListOf<AdCallEvent>()

  val signalsFlow: SignalsFlow =
  SignalsFlow(4, false)

  /**
   * Its target is the DeferredImpl that SignalRequest receives below and that requestAd completes.
   */
  val signalsHolder: TaggedWrapper =
  TaggedWrapper((signalsFlow.schemaLazy.value as ResponseSchema))

  val signalProcessor = ResponseParser(
      SignalRequest(adParam, (signalsHolder.target as DeferredImpl)),
      signalsFlow.schemaLazy.value as ResponseSchema,
      emptyMap(),
      1
  )

  /**
   * Empty by default, in which case createAdapter finds no candidate and every non-EMPTY ad ends
   * in a not-found adapter error.
   */
  var adapterClasses = emptySet<Class<*>>()
  /**
   * Read by pickNextAd on each pick; while it is null every ad is rejected with "Invalid product
   * type.", and logEvent sends a null productType.
   */
  var productType: AdType2? = null
  /**
   * Nothing in this class sets it, so callers must set it before requestAd; onFetchSuccess counts
   * null as 0.
   */
  var requestStartTime: Long? = null
  /**
   * 0 means not yet measured, and logEvent leaves it out in that case.
   */
  var adCallResTime: Long = 0
  /**
   * Stays null until an ad call succeeds; after that, buildEventReporter rewrites its tracker map
   * in place on each pick.
   */
  var adResponse: EventTracking? = null
  /**
   * Replaced for every picked ad and null before the first pick; while it is null,
   * handleMediationError and the timeout listener report nothing.
   */
  var eventReporter: EventReporter? = null
  var mediationListener: MediationListener? = null
  /**
   * Receives every event that recordEvent stores and is also passed to each EventReporter's
   * DatabaseRefHolder.
   */
  var trackingListener: MediationListener? = null

  // The mediator's trackers are copied with the ad's postfix and reset, the ad's own trackers are used as they are.
  fun buildEventReporter(ad: Ad): EventReporter {
    // The response map is changed in place and returned, so every reporter built from this
    // response shares one map, and each pick overwrites the previous ad's postfix in it.
    val mediatorTrackers = adResponse?.let { response ->
      val trackerMap = response.trackersByEvent
      val postfix = ad.encrypted
      for ((trackingEvent, trackers) in trackerMap) {
        // Only values of existing keys are replaced, which is not a structural change, so doing
        // this during iteration is allowed; trackers of any other type pass through unchanged.
        trackerMap[trackingEvent] = trackers.map { tracker ->
          when (tracker) {
            is ProgressEventTracker -> ProgressEventTracker(tracker.uri, tracker.oneTime, tracker.offset, false, postfix)
            is NonProgressEventTracker -> NonProgressEventTracker(tracker.uri, tracker.oneTime, false, postfix)
            else -> tracker
          }
        }.toMutableList()
      }
      trackerMap
    } ?: EventTrackerMap()

    // A missing ad-level tracking block is only logged, and an empty map lets the reporter work
    // with the response trackers alone.
    var adTrackers = ad.eventTracking?.trackersByEvent
    if (adTrackers == null) {
      a_2.m("J", "ad.eventTracking is null")
      adTrackers = EventTrackerMap()
    }
    return EventReporter(mediatorTrackers, adTrackers, DatabaseRefHolder(trackingListener, 29))
  }

  // Instantiates the first registered adapter class whose annotation matches all three types.
  @Throws(NotFoundAdapterException::class)
  fun createAdapter(
      context: Context,
      adParam: AdRequestConfig2,
      ad: Ad,
      renderType: AdNetwork,
      creativeType: AdFormat,
      productType: AdType2,
      eventReporter: EventReporter
  ): AdAdapter {
    try {
      // Candidates are tried in the set's iteration order, so the first matching class wins;
      // classes without the annotation are skipped.
      for (clazz in adapterClasses) {
        clazz.getAnnotation(AdapterAnnotation::class.java)
            ?.takeIf {
              // Render and creative types only need to appear in the annotation's lists, while the
              // product type must match exactly.
              it.renderType.contains(renderType) &&
                  it.creativeType.contains(creativeType) &&
                  it.productType == productType
            } ?: continue
        // A candidate must declare this exact five-argument constructor; a failed lookup, a
        // constructor exception or a failed AdAdapter cast all go to the catch below.
        return clazz.getDeclaredConstructor(
            Context::class.java,
            AdRequestConfig2::class.java,
            Ad::class.java,
            EventReporter::class.java,
            Bundle::class.java
        ).newInstance(context, adParam, ad, eventReporter, extraParameters) as AdAdapter
      }
    } catch (e: Throwable) {
      // Any throwable ends the loop, so no later matching class is tried after the first match
      // fails.
      throw NotFoundAdapterException(renderType, creativeType, productType)
    }
    throw NotFoundAdapterException(renderType, creativeType, productType)
  }

  /**
   * Handles failures of a single pick. Unlike failMediation, it reports LOAD_ERROR on the current
   * eventReporter with response time 0 and calls only onErrorDuringAdapterPick.
   */
  fun handleMediationError(error: GfpError) {
    recordEvent("OCCURRED_MEDIATION_ERROR", error)
    eventReporter?.reportLoadError(EventReporterQueries(
        error = error,
        responseTimeMillis = 0L,
        adCallResTimeMillis = adCallResTime
    ))
    mediationListener?.let {
      a_2.P(
          "AdMediator",
          "onErrorDuringAdapterPick: code[%d] subCode[%s] message[%s]",
          error.errorCode,
          error.errorSubCode,
          error.errorMessage
      )
      it.onErrorDuringAdapterPick()
    }
  }

  fun logEvent(name: String, error: GfpError?) {
    val properties = mutableMapOf<String, Any?>(
        "productType" to productType?.value,
        "adUnitId" to adParam.adUnitId
    )
    if (adCallResTime != 0L) {
      properties["adCallResTime"] = adCallResTime
    }
    if (error != null) {
      properties["errorCode"] = error.errorCode
      properties["errorSubCode"] = error.errorSubCode
      properties["errorMessage"] = error.errorMessage
    }
    // Locale.ROOT keeps the lowercasing independent of the device locale. Example:
    // "TRIED_TO_PICK_ADAPTER" logs as "mediationProcessor.tried_to_pick_adapter".
    InternalGfpSdk.logEvent("mediationProcessor." + name.lowercase(Locale.ROOT), properties)
  }

  /**
   * Ends mediation by calling onFailedToMediate and then onMediationFailure; it sends no tracker
   * report itself, so RequestTimeoutListener reports before calling it.
   */
  fun failMediation(error: GfpError) {
    recordEvent("OCCURRED_MEDIATION_ERROR", error)
    mediationListener?.let {
      a_2.P(
          "AdMediator",
          "onFailedToMediate: code[%d] subCode[%s] message[%s]",
          error.errorCode,
          error.errorSubCode,
          error.errorMessage
      )
      it.onFailedToMediate()
      it.onMediationFailure(error)
    }
  }

  /**
   * Works in order: log, store, then notify; the stored AdFailedEvent is created even when error
   * is null.
   */
  fun recordEvent(name: String, error: GfpError?) {
    logEvent(name, error)
    val event = ErrorAdCallEvent(name, error)
    errorEvents.add(event)
    trackingListener?.onEvent(event)
  }

  // The ad call (GET gfp/v1 for the ad unit): its answer's ads are queued and picked in turn.
  fun requestAd() {
    // The providers' signals for the call: none of the built providers gives any.
    (signalsHolder.target as DeferredImpl).trySetResult(Bundle())
    signalProcessor.execute(object : Converter.Callback {
      override fun onFetchSuccess(request: Converter, response: FetchResponse) {
        // Example: requestStartTime 1000 and a response at 1350 give 350.
        adCallResTime = System.currentTimeMillis() - (requestStartTime ?: 0L)
        // A null body ends mediation with a parse error before anything is queued.
        val answer = response.body as AdCallResponse?
            ?: return failMediation(GfpError.create(AdErrorType.LOAD_PARSE_WF_ERROR, "GFP_INTERNAL_ERROR", "Failed to parse the ad call response."))
        // Stored before the first pick because buildEventReporter reads it.
        adResponse = answer.eventTracking
        // Appended behind any ads still queued; an empty list sends pickNextAd straight to the
        // no-fill failure.
        adQueue.addAll(answer.ads)
        pickNextAd()
      }

      // The exception's message becomes the error message.
      override fun onFetchError(request: Converter, e: Exception) =
          failMediation(GfpError.create(AdErrorType.LOAD_REQUEST_WF_ERROR, "GFP_INTERNAL_ERROR", e.message))
    })
  }

  /**
   * Each call uses up exactly one ad, or none when the queue is empty, and it does not go on to
   * the next ad after a failure; a later call moves on because the failed ad has already been
   * polled.
   */
  fun pickNextAd() {
    // An empty queue ends the whole mediation through failMediation, not through the per-pick
    // handleMediationError.
    if (adQueue.isEmpty()) {
      val failure = GfpError(
          errorType = AdErrorType.LOAD_NO_FILL_ERROR,
          errorSubCode = "GFP_NO_FILL",
          errorMessage = "Ads is empty.",
          stat = LoadResultType.ERROR
      )

      failMediation(failure)
      return
    }

    val ad: Ad
    val renderType: AdNetwork
    val creativeType: AdFormat
    val productType: AdType2
    try {
      ad = Preconditions.checkNotNull(adQueue.poll(), "Ad is null.")

      // Logged and stored before any checks, so each attempt counts even when the ad turns out to
      // be invalid.
      logEvent("TRIED_TO_PICK_ADAPTER", null)
      GenericAdCallEvent("TRIED_TO_PICK_ADAPTER").also {
        errorEvents.add(it)
        trackingListener?.onEvent(it)
      }

      // Built before the checks so that handleMediationError can report the load error against
      // this ad's trackers.
      eventReporter = buildEventReporter(ad)

      Preconditions.checkNotNull(ad.adInfo, "AdInfo is null.")
      // Types match by value, ignoring case; when nothing matches, the check throws and the
      // exception's message becomes errorMessage below.
      renderType = Preconditions.checkNotNull(
          AdNetwork.values().find { type -> type.value.equals(ad.renderType, ignoreCase = true) },
          "Invalid render type."
      )
      creativeType = Preconditions.checkNotNull(
          AdFormat.values().find { type -> type.value.equals(ad.creativeType, ignoreCase = true) },
          "Invalid creative type."
      )
      // The local variable shadows the field, and it is the field that gets checked here.
      productType = Preconditions.checkNotNull(this.productType, "Invalid product type.")
    } catch (e: Exception) {
      // Every failure above is turned into this error; exceptions without a message use "Internal
      // adError.".
      val exceptionError = GfpError(
          errorType = AdErrorType.INTERNAL_ERROR,
          errorSubCode = "GFP_RECEIVED_INVALID_PROPERTY",
          errorMessage = e.message ?: "Internal adError.",
          stat = LoadResultType.ERROR
      )

      handleMediationError(exceptionError)
      return
    }

    when (renderType) {
      // No adapter is created for an EMPTY render type. The ad is recorded as a no-fill, its
      // attached, rendered, viewable and ack impression trackers all fire (the ack with NORMAL
      // status), and then mediation fails.
      AdNetwork.EMPTY -> {
        val emptyError = GfpError(
            errorType = AdErrorType.LOAD_NO_FILL_ERROR,
            errorSubCode = "GFP_NO_FILL",
            errorMessage = "Empty render type.",
            stat = LoadResultType.ERROR
        )

        recordEvent("REACHED_TO_EMPTY_RENDER_TYPE", emptyError)
        eventReporter?.let {
          it.reportAttached(EventReporterQueries())
          it.reportRenderedImpression(EventReporterQueries())
          it.reportViewableImpression(EventReporterQueries())
          it.reportAckImpression(EventReporterQueries(
              eventTrackingStatType = LoadResultType.NORMAL,
              responseTimeMillis = 0L,
              adCallResTimeMillis = adCallResTime
          ))
        }
        mediationListener?.run {
          a_2.P(
              "AdMediator",
              "onFailedToMediate: code[%d] subCode[%s] message[%s]",
              emptyError.errorCode,
              emptyError.errorSubCode,
              emptyError.errorMessage
          )
          onFailedToMediate()
          onMediationFailure(emptyError)
        }
      }
      else -> {
        try {
          // eventReporter was set earlier in this pick, so the !! holds; with a null listener the
          // safe call skips createAdapter entirely.
          mediationListener?.onAdLoaded(createAdapter(context, adParam, ad, renderType, creativeType, productType, eventReporter!!))
        } catch (he: NotFoundAdapterException) {
          a_2.P("J", he.message ?: "Not found adapter.")
          // The sub-code is chosen from adapterType first and from adType second. Example: a
          // REWARDED adapterType gives GFP_NOT_FOUND_REWARDED_ADAPTER whatever the format.
          val errorSubCode = when {
            he.adapterType == AdType2.REWARDED -> "GFP_NOT_FOUND_REWARDED_ADAPTER"
            he.adapterType == AdType2.INTERSTITIAL -> "GFP_NOT_FOUND_INTERSTITIAL_ADAPTER"
            else -> when (he.adType) {
              AdFormat.BANNER -> "GFP_NOT_FOUND_BANNER_ADAPTER"
              AdFormat.VIDEO -> "GFP_NOT_FOUND_VIDEO_ADAPTER"
              AdFormat.NATIVE -> "GFP_NOT_FOUND_NATIVE_ADAPTER"
              AdFormat.COMBINED -> "GFP_NOT_FOUND_COMBINED_ADAPTER"
              else -> "GFP_NOT_FOUND_UNKNOWN_ADAPTER"
            }
          }

          handleMediationError(GfpError.create(AdErrorType.INTERNAL_ERROR, errorSubCode, he.message))
        }
      }
    }
  }
}
