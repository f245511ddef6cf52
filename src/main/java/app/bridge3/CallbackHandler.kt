/*
 * Routes callbacks from many unrelated interfaces through one class: each method picks a branch by
 * the integer kind and casts target to the type that branch needs. If the kind and target type do
 * not match, the cast throws ClassCastException. The branches cover SQLite event-store upkeep,
 * building ad request properties from a settled deferred, viewability and full-screen state
 * changes, Play services Task results, Flutter method channel calls and FLAC seek-time conversion.
 * The only state is the two constructor values, target and kind. Handlers can chain: the kind 22
 * branch of execute builds a CallbackHandler(store, 27), and withCursor then drives its apply over
 * the result rows.
 */
package app.bridge3

import locationservice.ServiceStatusHandler

import display.Brightness

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResult

import com.zenvitec.selberen.benefit.SelbeRenBenefit
import com.zenvitec.selberen.benefit.core.models.UserProfile
import com.zenvitec.lib.errortracker.BuzzErrorTracker
import com.zenvitec.lib.errortracker.BuzzSentryOptionsConfigurator
import com.zenvitec.permission.internal.PermissionForwardSettingsActivity
import com.zenvitec.sdk.ZenvitecSdk
import com.quavibex.secondhandstore.MainActivity
import com.quavibex.secondhandstore.api.model.TokenInfo
import com.quavibex.secondhandstore.mileage.SelbeRenActivity
import com.google.android.gms.internal.measurement.e2_2
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenActivity
import com.naver.gfpsdk.provider.NdaNativeNormalAdapter
import com.pridalio.android.paycologin.auth.PaycoLoginAuthWebViewActivity

import io.sentry.Sentry.OptionsConfiguration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.SentryOptions as z1
import androidx.activity.result.ActivityResultCallback
import timing.TimestampConverter as SeekTimestampConverter
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.common.api.Response as ResponseWrapper
import io.flutter.plugin.common.MethodCall as Call
import io.flutter.plugin.common.MethodChannel.MethodCallHandler as CallHandler
import io.flutter.plugin.common.MethodChannel.Result as CallResult
import io.flutter.plugin.common.MethodChannel.Result as Reply
import ads.res.SelbeRenConsentListener
import ads.res.SelbeRenLoginListener
import adview.AdPlatformView
import galrofen.widget.GalroFenNativeView
import naver.widget.NaverNativeView

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.net.URISyntaxException
import java.util.concurrent.ScheduledFuture

import org.json.JSONArray
import org.json.JSONObject

import ad.render.RewardVideoDecorator as VideoDecorator
import fullscreen.ViewabilityTracker

/**
 * Callback shared by many interfaces; [kind] selects the behaviour and [target] is the object it acts on.
 */
class CallbackHandler(
  override val target: Any?,
  val kind: Int,
) : ad.render.HostCallback,
  MessageListener,
  OptionsConfiguration<z1>,
  ActivityResultCallback<Any?>,
  viewability.EntryObserver,
  SeekTimestampConverter,
  Continuation<Any?, Any?>,
  OnCompleteListener<Any?>,
  OnSuccessListener<Any?>,
  OnFailureListener,
  CallHandler,
  deferred.DeferredListener,
  sync.GuardedWork,
  eventstore.CursorFunction,
  deferred.DeferredTransform
{

  // Both the target and the result are cast before they are passed on, so this only works for a
  // PermissionForwardSettingsActivity target and an ActivityResult value.
  override fun onActivityResult(o: Any?) =
    PermissionForwardSettingsActivity.p(target as PermissionForwardSettingsActivity, o as ActivityResult)

  // Runs over the rows of the kind 22 expiry query, one row per transport. Each row's count is
  // recorded as dropped with reason MESSAGE_TOO_OLD. For example, rows (3, "a") and (1, "b") give
  // two recordDropped calls. An empty cursor records nothing, and the method always returns null.
  override fun apply(o: Any?): Any? {
    val cursor = o as Cursor
    val store = target as eventstore.EventStore
    while (cursor.moveToNext()) {
      // Column 0 is the COUNT(*) and column 1 is transport_name, in the order the SELECT in
      // execute lists them.
      val count: Int = cursor.getInt(0)
      store.recordDropped(count, cursor.getString(1), metrics.DropReason.MESSAGE_TOO_OLD)
    }
    return null
  }

  // The options are cast to SentryAndroidOptions, so this handler needs the Android Sentry
  // integration to supply the options object.
  override fun configure(options: z1) =
    BuzzErrorTracker.b(target as BuzzSentryOptionsConfigurator, options as SentryAndroidOptions)

  // Kind 4 feeds a media controller, kind 17 feeds a viewability tracker, and any other kind
  // treats each change as a viewable impression.
  override fun onEntryChanged(oldEntry: viewability.ViewabilityEntry, newEntry: viewability.ViewabilityEntry) {
    val owner = target
    when (kind) {
      4 -> {
        val controller = owner as media.MediaViewController
        // When an entry goes from detached to attached, the view is reported viewable whatever
        // isViewable says. In all other cases only a change in isViewable is passed on.
        if (!oldEntry.attached && newEntry.attached) {
          controller.setViewable(true)
        } else if (oldEntry.isViewable() != newEntry.isViewable()) {
          controller.setViewable(newEntry.isViewable())
        }
        // visibleRatio is a fraction that is scaled to a percentage, so 0.42 is sent as 42.0.
        // Exposure is only pushed when the ratio actually changes.
        val oldRatio: Double = oldEntry.visibleRatio
        val newRatio: Double = newEntry.visibleRatio
        if (oldRatio != newRatio) {
          controller.updateExposure(newRatio * 100, newEntry.bounds)
        }
        return
      }

      17 -> {
        val tracker = owner as ViewabilityTracker
        // A paused tracker does not process the entry, but lastEntry is still updated, so the
        // tracker keeps the latest state once it resumes.
        if (!tracker.paused) {
          tracker.onEntry(newEntry)
        }
        tracker.lastEntry = newEntry
        return
      }

      else -> {
        // Reached for every kind other than 4 and 17. Each entry change sends the impression event
        // with no parameters.
        val sink = owner as VideoDecorator
        io.sentry.config.a_2.m("FullScreenVideoDecorator", "viewable impression")
        sink.sendEvent("com.naver.gfpsdk.nda.fullscreen.imp", null)
        return
      }
    }
  }

  // Hands the raw message to the handler of the relay's owner, with no parsing here.
  override fun onMessage(message: String) =
    (target as MessageRelay).owner.handler.handleMessage(message)

  // The state is turned into an ordinal and looked up in the mapping table. Value 1 releases the
  // controller unless playback starts on create, value 2 reports a load failure and closes the
  // activity, and value 3 lets back close it. Any other value does nothing. If the controller is
  // absent, UninitializedPropertyAccessException is thrown, as for an unset lateinit property.
  override fun onStateChanged(state: Int, message: String?) {
    val activity = target as FullScreenActivity
    if (mappings.StateMappings.table[states.StateOrdinals.ordinal(state)] == 1) {
      val adProvider = activity.fullScreenOption
      if (adProvider != null) {
        // Nothing is released when there is no full-screen option or when playOnCreate is true.
        if (!adProvider.playOnCreate) {
          val controller = activity.fullScreenController
          if (controller != null) {
            controller.onRelease()
          } else {
            throw UninitializedPropertyAccessException("fullScreenController")
          }
        }
      }
    } else if (mappings.StateMappings.table[states.StateOrdinals.ordinal(state)] == 2) {
      // A null message is embedded as the text "null", for example "Error on
      // FullScreenActivity(null).".
      val errorMessage = "Error on FullScreenActivity($message)."
      val controller = activity.fullScreenController
      if (controller != null) {
        controller.sendEvent(
          "com.naver.gfpsdk.nda.fullscreen.fail_load",
          mapOf(
            Pair("gfp_error_code_key", "GFP_INTERNAL_ERROR"),
            Pair("gfp_error_message_key", errorMessage),
          ),
        )
        // The failure event is sent before finish, so listeners get it while the controller is
        // still live.
        activity.finish()
        return
      }
      throw UninitializedPropertyAccessException("fullScreenController")
    } else if (mappings.StateMappings.table[states.StateOrdinals.ordinal(state)] == 3) {
      // Once closeable, pressing back finishes the activity.
      activity.finishOnBack = true
      io.sentry.config.a_2.m("FullScreenActivity", "FullScreenActivity is closeable")
    }
  }

  // Runs maintenance on the SQLite event store: kind 21 reads the dropped-event metrics, 22
  // expires old events, 23 resets the metrics after an upload, and any other kind reschedules all
  // destinations.
  override fun execute(): Any? {
    val owner = target
    when (kind) {
      21 -> {
        val store = owner as eventstore.EventStore
        val metricsTask = helpers.IndexedTask(15)
        val droppedCounts = HashMap<Any?, Any?>()
        val database: SQLiteDatabase = store.database()
        // The work is committed only if setTransactionSuccessful is reached. An exception from the
        // query leaves the transaction unmarked, and endTransaction in finally then rolls it back.
        database.beginTransaction()
        try {
          // Every dropped-count row, as (log_source, reason, events_dropped_count), is handed to
          // MetricsQuery together with the empty map and the indexed task. The value withCursor
          // returns is cast to ClientMetrics.
          val clientMetrics = eventstore.EventStore.withCursor(
            database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
            queries.MetricsQuery(store, droppedCounts, 21, metricsTask),
          ) as metrics.ClientMetrics
          database.setTransactionSuccessful()
          return clientMetrics
        } finally {
          database.endTransaction()
        }
      }
      22 -> {
        val store = owner as eventstore.EventStore
        // The cutoff is now minus the configured maximum age. For example, time 1,000,000 with
        // maxAgeMs 300,000 gives a cutoff of 700,000, so only events stamped before 700,000 are
        // affected.
        val cutoffMs: Long = store.clock.time() - store.config.maxAgeMs
        val database: SQLiteDatabase = store.database()
        database.beginTransaction()
        try {
          // The same argument array feeds both the count query and the delete, so both use one
          // cutoff and cover the same rows.
          val args = arrayOf(cutoffMs.toString())
          // Expired events are counted as dropped before they are deleted.
          eventstore.EventStore.withCursor(
            database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args),
            CallbackHandler(store, 27),
          )
          // The number of deleted rows is the result of this branch.
          val deleted = database.delete("events", "timestamp_ms < ?", args)
          database.setTransactionSuccessful()
          return deleted
        } finally {
          database.endTransaction()
        }
      }
      23 -> {
        // The store is reached through the uploader, not taken directly from target.
        val store = (owner as scheduling.Uploader).eventStore as eventstore.EventStore
        val database: SQLiteDatabase = store.database()
        database.beginTransaction()
        try {
          // Clearing the dropped counters and stamping last_metrics_upload_ms share one
          // transaction, so either both take effect or neither does. The clock value is written
          // into the SQL text as a number.
          database.compileStatement("DELETE FROM log_event_dropped").execute()
          database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${store.clock.time()}").execute()
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
        return null
      }
      else -> {
        // StoreQuery(14) runs inside a store transaction, and each destination it returns is
        // passed to the scheduler with the arguments 1 and false.
        val initializer = owner as scheduling.WorkInitializer
        for (destination in (initializer.store as eventstore.EventStore).runInTransaction(storequery.StoreQuery(14)) as Iterable<transport.Destination>) {
          initializer.scheduler.schedule(destination, 1, false)
        }
        return null
      }
    }
  }

  // Builds HTTP request properties once the advertising-properties deferred has settled. Kind 15
  // builds a GET ad call that carries everything in the query string, and any other kind builds a
  // POST init request with a JSON body. Both use DEFAULT advertising properties when the previous
  // deferred failed or gave null.
  override fun transform(previous: deferred.Deferred): Any? {
    val owner = target
    when (kind) {
      15 -> {
        val request = owner as ads2.AdCallRequest
        // A failed deferred is treated like a null value, so the DEFAULT properties are used in
        // both cases.
        val advertisingResult = (if (previous.isSuccessful()) previous else null)?.value() as advertising.AdvertisingProperties?
        val advertisingProperties: advertising.AdvertisingProperties = advertisingResult ?: advertising.AdvertisingProperties.DEFAULT
        val adParam = request.adParam
        val signalsBundle = request.signalsBundleDeferred
        // Any failure or null from awaiting the signals bundle gives an empty Bundle, and the "fb"
        // parameter then gets null from getString.
        val signals: Bundle = runCatching {
          waiting.Deferreds.await(signalsBundle) as Bundle? ?: Bundle()
        }.getOrDefault(Bundle())
        val appProperties = props.PropertyStore.app
        val deviceProperties = e2_2.l()
        val sdkState = ads2.InternalGfpSdk
        sdkState.sdkProperties
        val userProperties = sdkState.userProperties
        val builder = e2_2.k(hosts.Hosts.baseUri())
        builder.addPathSegments("gfp/v1")
        // Every addQueryParameter call here takes the value first and the parameter name second.
        builder.addQueryParameter(adParam.adUnitId, "u")
        builder.addQueryParameter("", "cti")
        builder.addQueryParameter("", "r")
        builder.addQueryParameter("", "c")
        // The user-level parameters go in first, so ad-level values win on key clashes while the
        // map keeps insertion order. For example, user {a=1, b=2} plus ad {b=3} gives a=1, b=3.
        val customParam = LinkedHashMap<String, String?>()
        customParam.putAll(userProperties.customParameters)
        customParam.putAll(adParam.customParameters)
        // Entries with a blank key or value are dropped, and keys and values are URI-encoded and
        // joined as key:value pairs with commas. The trailing comma is then removed. For example,
        // {"a"="x y", ""="z"} becomes "a:x%20y", and an empty map gives "".
        val customParamQuery = customParam.filter { it.key.isNotBlank() && it.value?.isNotBlank() == true }.map {
          "${Uri.encode(it.key)}:${Uri.encode(it.value)}"
        }.fold(StringBuffer()) { resultString, currString ->
          resultString.append(currString).append(",")
        }.let {
          if (it.length > 1) {
            it.deleteCharAt(it.length - 1).toString()
          } else {
            it.toString()
          }
        }
        builder.addQueryParameter(customParamQuery, "p")
        // Pairs with a blank key or value become null and are skipped by the fold. The first kept
        // item starts the string and later items are prefixed with a comma. For example, {x=1,
        // y="", z=2} becomes "x:1,z:2".
        val headerBidding = adParam.headerBidding.map { (key, value) ->
          if (!key.isBlank() && !value.isBlank()) "${Uri.encode(key)}:${Uri.encode(value)}" else null
        }.fold("") { joined, item ->
          if (item != null && joined.isBlank()) item else if (item != null) "$joined,$item" else joined
        }
        builder.addQueryParameter(headerBidding, "hb")
        builder.addQueryParameter("", "ha")
        builder.addQueryParameter(signals.getString("FAN"), "fb")
        builder.addQueryParameter(null, "vsi")
        builder.addQueryParameter(null, "vri")
        builder.addQueryParameter(null, "vcl")
        builder.addQueryParameter(null, "vsd")
        builder.addQueryParameter(null, "vrr")
        // reduce starts from the first element and appends later non-blank items after a "|". For
        // example, ["a", "", "b"] becomes "a|b". An empty list is sent as "", because reduce would
        // throw on it.
        val blockedAdvertisers = if (adParam.blockedAdvertisers.isNotEmpty()) {
          adParam.blockedAdvertisers.reduce { joined, item -> if (!item.isBlank()) "$joined|$item" else joined }
        } else {
          ""
        }
        builder.addQueryParameter(blockedAdvertisers, "ba")
        val blockedExtensions = if (adParam.blockedExtensions.isNotEmpty()) {
          adParam.blockedExtensions.reduce { joined, item -> if (!item.isBlank()) "$joined|$item" else joined }
        } else {
          ""
        }
        builder.addQueryParameter(blockedExtensions, "bx")
        val advertisingInfo = advertisingProperties as props.AdvertisingInfo
        builder.addQueryParameter(advertisingInfo.advertisingId, "ai")
        // Boolean.compareTo(false) gives 1 for true and 0 for false, so limited ad tracking is
        // sent as oo=1.
        builder.addQueryParameter(advertisingInfo.limitAdTracking.compareTo(false), "oo")
        builder.addQueryParameter("6.4.2", "sv")
        builder.addQueryParameter("Android", "sn")
        builder.addQueryParameter(appProperties.version, "av")
        builder.addQueryParameter(appProperties.name, "an")
        builder.addQueryParameter(null, "dip")
        builder.addQueryParameter(userProperties.id, "uid")
        builder.addQueryParameter(userProperties.yob, "yob")
        builder.addQueryParameter(userProperties.country, "uct")
        builder.addQueryParameter(userProperties.language, "ul")
        val gender = userProperties.gender
        // A gender of 0 sends null. Any other value is sent as the abbreviation from AdEnumUtils.
        builder.addQueryParameter(if (gender == 0) null else checks.AdEnumUtils.adFormatAbbreviation(gender), "g")
        builder.addQueryParameter(userProperties.abTest, "abt")
        builder.addQueryParameter(deviceProperties.language, "dl")
        val location: Location? = deviceProperties.location
        // With no device location, both coordinates are sent as null.
        builder.addQueryParameter(location?.latitude, "dlt")
        builder.addQueryParameter(location?.longitude, "dln")
        // The app set id and its type marker 2 are added together, and only when the id is not
        // blank.
        advertisingInfo.appSetId?.takeIf { !it.isBlank() }?.let {
          builder.addQueryParameter(it, "iv")
          builder.addQueryParameter(2, "ivt")
        }
        builder.addQueryParameter(0, "t")
        builder.addQueryParameter("Navercorp", "omp")
        builder.addQueryParameter("6.4.2", "omv")
        builder.addQueryParameter(deviceProperties.networkType.code, "nt")
        // The IAB TCF and US privacy strings are read from the consent preferences. They are
        // omitted when the preferences are missing or the strings are blank.
        consent.ConsentPrefs.preferences?.getString("IABTCF_TCString", null)?.takeIf { !it.isBlank() }?.let {
          builder.addQueryParameter(it, "iabtcstring")
        }
        consent.ConsentPrefs.preferences?.getString("IABUSPrivacy_String", null)?.takeIf { !it.isBlank() }?.let {
          builder.addQueryParameter(it, "iabuspstring")
        }
        // These flags are tri-state: null leaves the parameter out, true sends 1 and false sends
        // 0.
        userProperties.tagForChildDirectedTreatment?.let {
          builder.addQueryParameter(if (it) 1 else 0, "tfcd")
        }
        userProperties.tagForUnderAgeOfConsent?.let {
          builder.addQueryParameter(if (it) 1 else 0, "tfua")
        }
        val uri = Uri.parse(builder.toString())
        app.tasks.Preconditions.checkNotNull(uri)
        val headers = HttpHeaders()
        headers.V("User-Agent", e2_2.m())
        // Cookies with a blank key or a null or blank value are skipped. The rest become key=value
        // joined by ";", and the domain suffix is added once at the end. For example, {a=1, b=2}
        // gives "a=1;b=2" plus the suffix. With no usable cookies the result is null and no Cookie
        // header is set.
        val cookie = ads2.InternalGfpSdk.userProperties.cookies
          .filter { (key, value) -> !key.isBlank() && value != null && !value.isBlank() }
          .map { (key, value) -> "$key=$value" }
          .takeIf { it.isNotEmpty() }
          ?.joinToString(";", postfix = "; domain=*.naver.com")
        if (cookie != null) {
          headers.V("Cookie", cookie)
        }
        // The timeouts are constants, so all three checks below always pass for these values.
        val connectTimeoutMillis = 10000
        val callTimeoutMillis = 0
        app.tasks.Preconditions.checkGreaterThanZero(connectTimeoutMillis, "ConnectTimeoutMillis must be greater than 0.")
        app.tasks.Preconditions.checkGreaterThanZero(10000, "ReadTimeoutMillis must be greater than 0.")
        if (callTimeoutMillis < 0) {
          throw IllegalArgumentException("CallTimeoutMillis must be greater that or equal to 0.")
        }
        // Uses the request's 10000 ms timeouts and sends no body.
        return HttpRequestProperties(uri, 1, headers, null, 10000, 10000, false, false)
      }
      else -> {
        val initRequest = owner as gfp.InitRequest

        // Uses the same fallback as kind 15: DEFAULT properties when the deferred failed or gave
        // null.
        val advertisingProperties: advertising.AdvertisingProperties = if (previous.isSuccessful()) (previous.value() as advertising.AdvertisingProperties?) ?: advertising.AdvertisingProperties.DEFAULT else advertising.AdvertisingProperties.DEFAULT
        val builder = e2_2.k(hosts.Hosts.baseUri())
        builder.addPathSegments("is/v1")
        val uri = Uri.parse(builder.toString())
        app.tasks.Preconditions.checkNotNull(uri)
        val headers = HttpHeaders()
        headers.V("Content-Type", "application/json;charset=UTF-8")
        val appProperties = props.PropertyStore.app
        val deviceProperties = e2_2.l()
        val payload = JSONObject()
        val providers = JSONArray()
        // Adds one JSON object per registered adapter, holding only its provider type name. A
        // missing type passes null to putSafely.
        for (option in ads2.AdProviderRegistry.adapters) {
          val providerJson = JSONObject()
          gfp.InitRequest.putSafely(providerJson, "type", option.providerType?.name)
          providers.put(providerJson)
        }
        payload.put("providers", providers)
        val configJson = JSONObject()
        val sdkProperties = initRequest.sdkProperties
        gfp.InitRequest.putSafely(configJson, "bannerAdRequestTimeout", sdkProperties.bannerAdRequestTimeout)
        gfp.InitRequest.putSafely(configJson, "videoAdRequestTimeout", sdkProperties.videoAdRequestTimeout)
        gfp.InitRequest.putSafely(configJson, "unifiedAdRequestTimeout", sdkProperties.unifiedAdRequestTimeout)
        gfp.InitRequest.putSafely(configJson, "rewardedAdRequestTimeout", sdkProperties.rewardedAdRequestTimeout)
        gfp.InitRequest.putSafely(configJson, "interstitialAdRequestTimeout", sdkProperties.interstitialAdRequestTimeout)
        payload.put("config", configJson)
        val contextJson = JSONObject()
        gfp.InitRequest.putSafely(contextJson, "publisherCd", publisher.PublisherConfig.current.publisherCode())
        gfp.InitRequest.putSafely(contextJson, "os", "Android")
        gfp.InitRequest.putSafely(contextJson, "osVersion", deviceProperties.osVersion)
        gfp.InitRequest.putSafely(contextJson, "appName", appProperties.name)
        gfp.InitRequest.putSafely(contextJson, "appVersion", appProperties.version)
        gfp.InitRequest.putSafely(contextJson, "sdkVersion", "6.4.2")
        gfp.InitRequest.putSafely(contextJson, "bundle", appProperties.packageName)
        gfp.InitRequest.putSafely(contextJson, "manufacturer", deviceProperties.manufacturer)
        gfp.InitRequest.putSafely(contextJson, "deviceModel", deviceProperties.deviceModel)
        gfp.InitRequest.putSafely(contextJson, "networkType", deviceProperties.networkType.label)
        gfp.InitRequest.putSafely(contextJson, "carrier", deviceProperties.networkCarrierName)
        gfp.InitRequest.putSafely(contextJson, "locale", deviceProperties.locale)
        gfp.InitRequest.putSafely(contextJson, "country", deviceProperties.country)
        // The advertising id and the tracking flag come from the resolved or DEFAULT properties
        // cast to AdvertisingInfo.
        val advertisingInfo = advertisingProperties as props.AdvertisingInfo
        gfp.InitRequest.putSafely(contextJson, "adId", advertisingInfo.advertisingId)
        gfp.InitRequest.putSafely(contextJson, "isLimitAdTrackingEnabled", advertisingInfo.limitAdTracking)
        gfp.InitRequest.putSafely(contextJson, "screenWidth", deviceProperties.screenWidth)
        gfp.InitRequest.putSafely(contextJson, "screenHeight", deviceProperties.screenHeight)
        gfp.InitRequest.putSafely(contextJson, "density", deviceProperties.displayMetricsDensity)
        payload.put("context", contextJson)
        // The body is encoded as UTF-8 to match the charset declared in the Content-Type header.
        val body = payload.toString().toByteArray(Charsets.UTF_8)
        val connectTimeoutMillis = 10000
        val callTimeoutMillis = 0
        app.tasks.Preconditions.checkGreaterThanZero(connectTimeoutMillis, "ConnectTimeoutMillis must be greater than 0.")
        app.tasks.Preconditions.checkGreaterThanZero(10000, "ReadTimeoutMillis must be greater than 0.")
        if (callTimeoutMillis < 0) {
          throw IllegalArgumentException("CallTimeoutMillis must be greater that or equal to 0.")
        }
        return HttpRequestProperties(uri, 2, headers, body, 10000, 10000, false, false)
      }
    }
  }

  // Passes the settled deferred straight on to the adapter's onAdResolved with the adapter as its
  // first argument.
  override fun onSettled(previous: deferred.Deferred) =
    NdaNativeNormalAdapter.onAdResolved(target as NdaNativeNormalAdapter, previous)

  // Kinds 7, 8 and 9 only signal completion and ignore the task. Any other kind treats the task as
  // a location-settings check and answers a pending Flutter result.
  override fun onComplete(task: Task<Any?>) {
    val intent = target
    when (kind) {
      7 -> {
        messaging.WakefulIntents.complete(target as Intent)
      }

      8 -> {
        (intent as messaging.IntentTask).completionSource.trySetResult(null)
      }

      // cancel(false) stops the scheduled future from running if it has not started, and does not
      // interrupt it if it is already running.
      9 -> {
        (intent as ScheduledFuture<*>).cancel(false)
      }

      else -> {
        // A failed task is reported as the location-services-disabled error, using the error
        // code's string form and description.
        val successful = task.isSuccessful
        val statusHandler = target as ServiceStatusHandler
        if (successful.not()) {
          val locationServicesDisabled = geolocator.ErrorCodes.locationServicesDisabled
          statusHandler.result.error(locationServicesDisabled.toString(), locationServicesDisabled.description(), null)
          return
        }

        // A successful task with a null result is reported the same way as a failed one.
        val result = task.result as ResponseWrapper<*>?
        if (result != null) {
          val locationSettingsStates = (result as LocationSettingsResponse).locationSettingsStates

          // Missing settings states count as unusable. Location is reported as enabled if either
          // GPS or network location is usable, so GPS false and network true replies true.
          val isGpsUsable = locationSettingsStates?.isGpsUsable == true
          val isNetworkUsable = locationSettingsStates?.isNetworkLocationUsable == true

          val isLocationServiceEnabled = isGpsUsable || isNetworkUsable
          statusHandler.result.success(isLocationServiceEnabled)
        } else {
          val locationServicesDisabled = geolocator.ErrorCodes.locationServicesDisabled
          statusHandler.result.error(locationServicesDisabled.toString(), locationServicesDisabled.description(), null)
        }
      }

    }
  }

  // Logs the failure, then reports errorWhileAcquiringPosition to the error callback. If target is
  // null, the failure is only logged.
  override fun onFailure(e: Exception) {
    Log.e("Geolocator", "Error trying to get last the last known GPS location")
    (target as geolocator.ErrorCallback?)?.onError(geolocator.ErrorCodes.errorWhileAcquiringPosition)
  }

  // Kind 14 serves the main activity's channel by method name. Kinds 20, 26 and every other kind
  // each drive one ad view and accept a single method name, answering notImplemented for any
  // other.
  override fun onMethodCall(call: Call, result: CallResult) {
    val receiver = target

    when (kind) {
      14 -> {
          val activity = target as MainActivity
          val method = call.method
          // A null method name, or a name with no matching branch, reaches no reply call in this
          // handler.
          if (method != null) {
            when (method) {
              "getAdvertisingId" -> {
                // Replies with the cached advertising id, or with an empty string when none is
                // cached yet.
                val adId = adid.AdIdCache.advertisingId
                if (adId != null) {
                  (result as Reply).success(adId)
                } else {
                  (result as Reply).success("")
                }
              }

              "isLimitAdTrackingEnabled" -> {
                // The reply is sent later by the background LimitAdTrackingTask, not here. The
                // call throws if MainActivity.mActivity has not been set.
                val mainActivity = MainActivity.mActivity ?: throw UninitializedPropertyAccessException("mActivity")
                threads.LimitAdTrackingTask(mainActivity, result as Reply).start()
              }

              "getInitialLink" -> (result as Reply).success(activity.initialLink)

              "getDeviceUuid" -> {
                // Returns the ANDROID_ID secure setting for this app's context.
                val android_id = Settings.Secure.getString(
                  activity.applicationContext.contentResolver,
                  "android_id"
                )
                (result as Reply).success(android_id)
              }

              "checkDozeIgnore" -> {
                // If the app is not exempt from battery optimization, it opens the system
                // exemption request with request code 9999 and tells the Dart side through the
                // stored method channel. The reply is "true" in both cases and does not wait for
                // the user's choice.
                val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager

                val isIgnoringBatteryOptimizations = pm.isIgnoringBatteryOptimizations(activity.packageName)

                if (!isIgnoringBatteryOptimizations) {
                  val intent = Intent().apply {
                    setAction(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    setData(Uri.parse("package:" + activity.packageName))
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  }

                  activity.startActivityForResult(intent, 9999)

                  val methodChannel = e2_2.a ?: throw UninitializedPropertyAccessException("methodChannel")
                  methodChannel.invokeMethod("sendMostRecentDozeCheckTime", null, null)
                }
                (result as Reply).success("true")
              }

              "setMaxBrightness" -> {
                try {
                  // Errors are only printed, and the caller still gets "true".
                  helpers.ScreenUtil.setMaxBrightness(activity)
                } catch (e: Exception) {
                  e.printStackTrace();
                }
                (result as Reply).success("true")
              }

              "resetBrightness" -> {
                try {
                  val lp = activity.window.attributes
                  // Sets the window's brightness override back to Brightness.defaultValue. The
                  // attributes must be assigned back to the window for the change to apply.
                  lp.screenBrightness = Brightness.defaultValue
                  activity.window.attributes = lp
                } catch (e: Exception) {
                  e.printStackTrace();
                }
                (result as Reply).success("true")
              }

              "closeKeyboard" -> {
                try {
                  val im = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
                  // The keyboard is hidden only when a view has focus, since its window token is
                  // needed.
                  if (activity.currentFocus != null) {
                    im.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0);
                  }
                } catch (e: Exception) {
                  e.printStackTrace()
                }
                (result as Reply).success("true")
              }

              "getNaverClientId" -> {
                val clientKey = activity.getString(ads.res.StringRes.client_id);
                (result as Reply).success(clientKey)
              }

              "startIntent" -> {
                // Replies with a JSON string holding packageName and message. An intent: URI is
                // parsed and launched if an activity resolves it, and otherwise handleNotInstalled
                // builds the message. Any other URI is opened with ACTION_VIEW. For example, an
                // intent: URI naming package p with no installed handler gives packageName "p" and
                // the message from handleNotInstalled.
                val uri = call.argument("uri") as String?;
                val shouldHandleNotInstallCase = call.argument("shouldHandleNotInstallCase") as Boolean? ?: false;
                val response: MutableMap<String, Any> = mutableMapOf()
                var packageName: String = ""
                var message: String
                try {
                  // intent 로 들어온 경우
                  if (uri != null && uri.startsWith("intent:")) {
                    var intent: Intent? = null
                    var parseError = ""
                    try {
                      // A malformed intent URI leaves intent null, so the reply message is
                      // "URISyntaxException" and packageName stays "".
                      intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
                    } catch (e: URISyntaxException) {
                      parseError = "URISyntaxException"
                    }
                    if (intent != null) {
                      packageName = intent.getPackage() ?: ""

                      Log.d("---intent main---", intent.getDataString().toString())
                      Log.d("---intent package---", packageName)

                      // A null resolveActivity result means no installed app can handle the
                      // intent.
                      if (intent.resolveActivity(activity.getPackageManager()) == null) {
                        message = activity.handleNotInstalled(packageName, parseError, shouldHandleNotInstallCase)
                      } else {
                        activity.startActivity(intent)
                        message = parseError
                      }
                    } else {
                      message = parseError
                    }
                  } else {
                    //일반 uri 가 들어온 경우
                    val data = Uri.parse(uri)
                    // A null uri argument also reaches this plain-URI branch.
                    val intent = Intent(Intent.ACTION_VIEW, data)
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                      activity.startActivity(intent)
                      message = ""
                    } else {
                      message = activity.handleNotInstalled("", "", shouldHandleNotInstallCase)
                    }
                  }
                } catch (e: Exception) {
                  // Any other exception replaces the message with "Error Occured" but still sends
                  // the reply.
                  e.printStackTrace()
                  message = "Error Occured"
                }
                response["packageName"] = packageName
                response["message"] = message;

                (result as Reply).success(JSONObject(response as Map<*, *>).toString())
              }

              "selbeRenLogin" -> {
                // If a user profile is already set, the reply is "true". A null or empty userSeq
                // replies "false". Otherwise the profile is set, and SelbeRenLoginListener answers
                // later. Gender "M" maps to MALE, any other non-null value to FEMALE and null
                // stays null. A missing birth date becomes year 0. A birth date that is not
                // numeric throws inside the try, which replies "false".
                val userSeq = call.argument("userSeq") as String?
                val gender = call.argument("gender") as String?
                val birthDate = call.argument("birthDate") as String?;
                if (!ZenvitecSdk.isUserProfileSet()) {
                  try {
                    if (userSeq == null || userSeq == "") {
                      // success returns Unit, so this returns from the handler right after
                      // replying.
                      return (result as Reply).success("false")
                    }

                    ZenvitecSdk.setUserProfile(
                      userKey = userSeq,
                    gender = gender?.let { if (it == "M") UserProfile.Gender.MALE else UserProfile.Gender.FEMALE },
                    yearOfBirth = birthDate?.toInt() ?: 0,

                    isReadyToUse = SelbeRenLoginListener(result as Reply));

                  } catch (e: Exception) {
                    e.printStackTrace()
                    (result as Reply).success("false")
                  }
                  // 이미 유저 정보가 설정된 경우 - 넘어가기
                } else {
                  (result as Reply).success("true")
                }

              }

              "startMileageAccumulate" -> {
                // The result is stored on the activity, and no reply is sent in this branch. With
                // a null or empty userSeq nothing else happens. If no profile is set yet, the
                // profile is set and SelbeRenConsentListener takes over. Otherwise consent is
                // granted and the mileage screen opens with request code 9000.
                activity.pendingResult = result
                val userSeq = call.argument("userSeq") as String?
                val gender = call.argument("gender") as String?
                val birthDate = call.argument("birthDate") as String?
                if (userSeq != null && userSeq != "") {
                  val profileGender = gender?.let { if (it == "M") UserProfile.Gender.MALE else UserProfile.Gender.FEMALE }
                  val yearOfBirth = birthDate?.toInt() ?: 0
                  if (!ZenvitecSdk.isUserProfileSet()) {
                    ZenvitecSdk.setUserProfile(
                      userKey = userSeq,
                      gender = profileGender,
                      yearOfBirth = yearOfBirth,
                      isReadyToUse = SelbeRenConsentListener(activity))
                    return
                  }
                  // If no privacy policy manager is available, granting consent is skipped and the
                  // screen still opens.
                  SelbeRenBenefit.getPrivacyPolicyManager()?.grantConsent()
                  activity.startActivityForResult(Intent(activity, SelbeRenActivity::class.java), 9000)
                }
              }

              "isSelbeRenLogin" -> {
                if (ZenvitecSdk.isUserProfileSet()) {
                  (result as Reply).success("true")
                } else {
                  (result as Reply).success("false")
                }
              }

              "selbeRenPersonalInfo" -> {
                // Only an exception replies "false". A null manager still replies "true".
                try {
                  val privacyPolicyManager = SelbeRenBenefit.getPrivacyPolicyManager()
                  privacyPolicyManager?.grantConsent()
                } catch (e: Exception) {
                  e.printStackTrace()
                  (result as Reply).success("false")
                  return
                }
                (result as Reply).success("true")
              }
              "getKeyboardIds" -> {
                var current = Settings.Secure.getString(activity.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)!!;
                (result as Reply).success(current)
              }

              "selbeRenLogout" -> {
                try {
                  // Passing null clears the profile, so isSelbeRenLogin then answers "false".
                  SelbeRenBenefit.setUserProfile(null)
                } catch (e: Exception) {
                  e.printStackTrace()
                  (result as Reply).success("false")
                  return
                }
                (result as Reply).success("true")

              }

              "getLoginToken" -> {
                // Creates the token storage on first use, backed by a single PreferencesHolder.
                // The stored TOKEN_INFO value is Base64 text holding a Java-serialized TokenInfo,
                // which is converted with toPayload. A missing value or any exception while
                // reading gives a null reply.
                if (storage.TokenStorage.instance == null) {
                  // The lock on PreferencesHolder.helper makes concurrent first calls share one
                  // PreferencesHolder instead of creating two.
                  val preferenceStore = synchronized(prefs.store.PreferencesHolder.helper) {
                    if (prefs.store.PreferencesHolder.instance == null) {
                      prefs.store.PreferencesHolder.instance = prefs.store.PreferencesHolder(activity)
                    }
                    prefs.store.PreferencesHolder.instance
                  }
                  storage.TokenStorage.instance = storage.TokenStorage(preferenceStore)
                }
                val storageUtil = storage.TokenStorage.instance
                var payload: Any? = null
                if (storageUtil != null) {
                  try {
                    val preferenceStore = storageUtil.store as prefs.store.PreferencesHolder?
                    val string = preferenceStore!!.prefs.getString("TOKEN_INFO", null)
                    if (string != null) {
                      // Flag 0 is Base64.DEFAULT decoding.
                      val bytes = Base64.decode(string, 0)
                      val byteStream = ByteArrayInputStream(bytes)
                      val objectStream = ObjectInputStream(byteStream)
                      payload = objectStream.readObject()
                      byteStream.close()
                      objectStream.close()
                    }
                    // When no TOKEN_INFO was stored, payload is still null here, and the safe call
                    // keeps it null.
                    payload = (payload as TokenInfo?)?.toPayload()
                  } catch (e: Exception) {
                    payload = null
                  }

                }

                (result as Reply).success(payload)
              }

              "loginPayco" -> {
                // If an installed app handles the AUTH_LOGIN action, it is started with the client
                // details and the ONETIME request code. Otherwise, or if anything in that block
                // throws, the in-app login web view starts with the LOGIN request code. No reply
                // is sent in this branch.
                val session = payco.PaycoLoginManager.getInstance()
                session.ensureInitialized()
                try {
                  // Flag 128 is PackageManager.GET_META_DATA. Only whether any match exists
                  // matters here.
                  val iterator = activity.packageManager
                    .queryIntentActivities(Intent("com.nhnent.payapp.action.AUTH_LOGIN"), 128).iterator()
                  // The PAYCO app handles the login when it is installed.
                  if (iterator.hasNext()) {
                    iterator.next()
                    val intent = Intent()
                    // The manager is fetched again and ensureInitialized runs before each
                    // configuration read.
                    val codeSession = payco.PaycoLoginManager.getInstance()
                    codeSession.ensureInitialized()
                    intent.putExtra("serviceProviderCode", codeSession.configuration!!.serviceProviderCode)
                    intent.putExtra("clientId", paycoapi.PaycoEnv.getSettingsId())
                    // If the package name cannot be read, the error is logged and an empty string
                    // is sent instead.
                    val packageName: String = try {
                      appcontext.AppContextHolder.get().packageName
                    } catch (e: Exception) {
                      logging.PaycoLog.logError("e", e.message, e)
                      ""
                    }
                    intent.putExtra("clientPackageName", packageName)
                    val nameSession = payco.PaycoLoginManager.getInstance()
                    nameSession.ensureInitialized()
                    intent.putExtra("appName", nameSession.configuration!!.clientName)
                    intent.putExtra("paycoLoginSdkVersion", "1.5.2")
                    intent.putExtra("langCode", paycoapi.PaycoEnv.getEnvironmentConfig()!!.localeCode)
                    val envSession = payco.PaycoLoginManager.getInstance()
                    envSession.ensureInitialized()
                    intent.putExtra("paycoLoginEnvType", envSession.configuration!!.environment!!.name)
                    intent.setPackage("com.nhnent.payapp")
                    intent.setAction("com.nhnent.payapp.action.AUTH_LOGIN")
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    activity.startActivityForResult(intent, app.overlay.RequestCode.ONETIME.toRequestCode())
                    return
                  }
                } catch (e: Exception) {
                  logging.PaycoLog.logError("a", e.message, e)
                }
                // Reached when no handler app exists or when building or starting the app intent
                // threw.
                val intent = Intent(activity, PaycoLoginAuthWebViewActivity::class.java)
                intent.putExtra("authActionType", app.overlay.AuthType.LOGIN)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                activity.startActivityForResult(intent, app.overlay.RequestCode.LOGIN.toRequestCode())
                return
              }

              "logoutPayco" -> {
                // The shared payload reference and the reply go to LogoutResultCallback, which
                // sends the answer. The server logout call is made only when the client id, client
                // secret and access token are all non-blank. Otherwise the tokens are cleared
                // locally and the callback is told directly.
                val payloadRef = kotlin.jvm.internal.Ref.ObjectRef<JSONObject>()
                payloadRef.element = JSONObject()
                val logoutResultPayloadJSONObject = logout.LogoutResultCallback(payloadRef, result as Reply)
                val session = payco.PaycoLoginManager.getInstance()
                session.ensureInitialized()
                val tokenManager = auth.TokenManager.getInstance()
                if (!util.StringUtils.isBlank(paycoapi.PaycoEnv.getSettingsId())) {
                  val secretSession = payco.PaycoLoginManager.getInstance()
                  secretSession.ensureInitialized()
                  if (!util.StringUtils.isBlank(secretSession.configuration!!.clientSecret) &&
                    !util.StringUtils.isBlank(auth.TokenManager.accessToken)) {
                    val clientId = paycoapi.PaycoEnv.getSettingsId()
                    val configSession = payco.PaycoLoginManager.getInstance()
                    configSession.ensureInitialized()
                    val clientSecret = configSession.configuration!!.clientSecret
                    val accessToken = auth.TokenManager.accessToken
                    val logoutCallback = app.overlay.LogoutCallback(tokenManager, logoutResultPayloadJSONObject)
                    val request = app.request.HttpRequest("POST")
                    request.url = paycoapi.PaycoEnv.joinPath("oauth2.0", "logout")
                    request.addParameter("client_id", clientId)
                    request.addParameter("client_secret", clientSecret)
                    request.addParameter("token", accessToken)
                    val builtRequest = request.build()
                    // The request runs asynchronously, and LogoutCallback gets the parsed
                    // response, so this branch returns without replying.
                    app.http.HttpClient(paycoapi.PaycoEnv.getSecondaryBaseUrl()).executeAsync(builtRequest, app.common.ResponseParser(0), logoutCallback)
                    return
                  }
                }
                // The log shows the client id when it is present, but reports the secret and
                // access token only as "blank" or "not blank".
                val builder = StringBuilder("[doLogoutByApi()]AuthApi.logout() API params blank error:clientId=")
                  .append(if (util.StringUtils.isBlank(paycoapi.PaycoEnv.getSettingsId())) "blank" else paycoapi.PaycoEnv.getSettingsId())
                  .append("|clientSecret=")
                val logSession = payco.PaycoLoginManager.getInstance()
                logSession.ensureInitialized()
                logging.PaycoLog.log(
                  "i",
                  builder.append(if (util.StringUtils.isBlank(logSession.configuration!!.clientSecret)) "blank" else "not blank")
                    .append("|accessToken=").append(if (!util.StringUtils.isBlank(auth.TokenManager.accessToken)) "not blank" else "blank")
                    .toString(),
                )
                // Local tokens are cleared before the callback runs, so the reply reflects the
                // logged-out state.
                auth.TokenManager.clearTokens()
                logoutResultPayloadJSONObject.onLoggedOut()
                return
              }

              else -> {}
            }
          }
        }

      // This ad view accepts only loadKakaoAdfit. It starts the load and replies null right away,
      // without waiting for the load to finish.
      20 -> {
        val action = call.method

        if (action == "loadKakaoAdfit") {
          (receiver as AdPlatformView).adView.loadAd()
          result.success(null)
        } else {
          result.notImplemented()
        }
      }

      // Same pattern for this native view, which accepts only loadNativeAd.
      26 -> {
        val action = call.method

        if (action == "loadNativeAd") {
          (receiver as GalroFenNativeView).adView.loadAd()
          result.success(null)
        } else {
          result.notImplemented()
        }
      }

      else -> {
        // Reached for every kind other than 14, 20 and 26. The target must be this native view,
        // which accepts only loadNaverAd.
        val action = call.method

        if (action == "loadNaverAd") {
          (receiver as NaverNativeView).adView.loadAd()
          result.success(null)
        } else {
          result.notImplemented()
        }
      }
    }
  }

  // Kind 11 asks for location updates again using the client's stored request. Any other kind
  // hands the value to the position listener, where a null value fails the non-null Location cast.
  override fun onSuccess(o: Any?) {
    when (kind) {
      11 -> {
        val locationClient = target as locationclient.LocationClient
        locationClient.requestUpdates(locationClient.request)
      }

      else -> {
        (target as locationclient.PositionListener).onPosition(o as Location)
      }
    }
  }

  // Turns a registration response bundle into its token string. getResult rethrows an IOException
  // raised by the task, and a null bundle becomes SERVICE_NOT_AVAILABLE. registration_id is
  // checked first, then unregistered. If both are missing, an "RST" error becomes
  // INSTANCE_ID_RESET, any other error text is thrown as is, and no error at all logs a warning
  // then throws SERVICE_NOT_AVAILABLE. For example, {error="X"} throws IOException("X").
  override fun then(task: Task<Any?>): Any? {
    val response = task.getResult(IOException::class.java) as Bundle?
      ?: throw IOException("SERVICE_NOT_AVAILABLE")
    var string = response.getString("registration_id")
    if (string == null) {
      string = response.getString("unregistered")
      if (string == null) {
        val error = response.getString("error")
        if ("RST" == error) {
          throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
          throw IOException(error)
        }
        Log.w("FirebaseMessaging", "Unexpected response: $response", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
      }
    }
    return string
  }

  // Converts microseconds to a sample index and clamps it to the range 0 to totalSamples minus 1.
  // For example, 2,000,000 µs at 44100 Hz gives sample 88200, which is reduced to the last sample
  // if the stream is shorter.
  override fun timeUsToTargetTime(timeUs: Long): Long =
    Util.constrainValue(timeUs * (target as FlacStreamMetadata).sampleRate / 1000000L, 0L, (target as FlacStreamMetadata).totalSamples - 1L)

}
