/*
 * Runs one of several unrelated background jobs chosen by an integer code, so each job can be
 * handed to an executor as a single Callable. Every job reads its inputs from the two untyped
 * fields and casts them to the types that job expects. The jobs persist remote-config settings,
 * custom signals and a config snapshot; look up advertising and app-set identifiers; hand a
 * callback to an executor; serialize monitoring payloads to bytes; forward a messaging intent to a
 * service; collect adapter signals; and build a native ad result. No state is shared between jobs
 * except the shared objects passed in and the static caches they update.
 */
package app.dispatch2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.adcore.AdapterRegistry
import ads2.InternalGfpSdk as SdkHolder
import app.adcore.SignalCollector
import com.google.android.gms.common.BlockingServiceConnection as AdIdServiceConnection
import advertising.AdvertisingProperties as AdvertisingId
import app.ads.support2.AdvertisingIdInterface
import checks.AdEnumUtils as AdTypes
import com.google.android.gms.appset.AppSet as AppSetApi
import com.google.android.gms.appset.AppSetIdInfo as AppSetInfo
import com.google.android.gms.appset.AppSet.getClient as AppSetClient
import app.binding.IndexedBinding
import com.google.firebase.remoteconfig.CustomSignals
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfigClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as ConfigSettings
import app.callbacks.CallbackRunnable
import com.google.firebase.remoteconfig.internal.ConfigCacheClient as ConfigCache
import com.google.firebase.remoteconfig.internal.ConfigContainer as ConfigSnapshot
import app.dispatch3.MediaUtils as IndexedMapper
import enums.IntEnums as EnumSupport
import app.lang.ValuePair
import diagnostics.Diagnostics as LogState
import app.misc.MiscHelper as IndexedTransform
import ad.render.NativeSimpleAdRenderer as AssetBinder
import ad.render.NativeImageAd as AssetTracker
import ad.render.MediaExtensionConfiguration
import ad.render.AdRequestBundle as NativeAssets
import ad.render.ImageAd as NativeSimpleAdResult
import app.misc.MiscHelper as IndexedCallback
import app.adapter.ProviderType as AdProviderType
import app.provider.PremiumStatus
import app.reflect.Reflection
import app.result.Results
import app.signals.SignalsCallback
import app.support.Unreachable
import app.tasks.Preconditions as Checks
import ad.view.Theme as ThemeMode
import app.util.TypedArg
import io.reactivex.subjects.AsyncSubject as WorkerState
import java.util.concurrent.Executor as CallbackExecutor
import app.workers.TaskCallback
import com.zenvitec.lib.config.data.worker.ConcurrentOneWorker
import com.google.android.gms.internal.measurement.z1
import com.google.android.gms.tasks.Tasks
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.provider.ProviderException
import com.naver.gfpsdk.provider.NdaProviderOptions
import com.naver.gfpsdk.provider.NdaProviderOptionsBase
import io.sentry.Session
import io.sentry.ISerializer
import io.sentry.SentryBaseEvent
import io.sentry.android.core.AndroidEventContext
import io.sentry.android.core.DeviceInfoUtil
import io.sentry.android.core.SentryAndroidOptions
import kotlin.text.Charsets
import io.sentry.clientreport.ClientReport
import messaging.MessagingServiceLauncher
import messaging.WakefulServiceStarter
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Immutable holder of a job code and two arguments; call() does all the work. A mismatch between
 * taskType and the runtime types of first and second surfaces only when call() runs, as a
 * ClassCastException.
 */
class BackgroundTask(
    @JvmField val taskType: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Callable<Any?> {

    /**
     * Builds the identifier-lookup job (code 3). The loader goes into first, but that job reads
     * only second, the context.
     */
    constructor(context: Context) : this(3, AdvertisingId.loader, context)

    /**
     * Dispatches on taskType. Codes 0 through 11 each have a branch, and any other value falls
     * through to the ad-building branch at the end. Results are the branch's own value, or null
     * for the persistence jobs.
     */
    override fun call(): Any? {
        when (taskType) {
            0 -> {
                // Stores the fetch timeout and minimum fetch interval, in seconds, into the
                // metadata preferences.
                val b = first as RemoteConfigClient
                val config = second as ConfigSettings
                val h = b.metadataStore
                // Holding infoLock keeps this write from interleaving with other readers and
                // writers of the same metadata. commit() writes synchronously, so the values are
                // on disk before null is returned.
                synchronized(h.infoLock) {
                    h.preferences.edit()
                        .putLong("fetch_timeout_in_seconds", config.fetchTimeoutSeconds)
                        .putLong("minimum_fetch_interval_in_seconds", config.minimumFetchIntervalSeconds)
                        .commit()
                }
                return null
            }
            1 -> {
                val b = first as RemoteConfigClient
                // Merges the requested custom signals into the stored ones and persists the result
                // only if something changed and the limits hold.
                val customSignals = second as CustomSignals
                val h = b.metadataStore
                val customSignalsToSet = customSignals.signals
                // customSignalsLock serializes the whole read, merge and write sequence, so two
                // concurrent merges cannot both read the same old map and overwrite each other.
                synchronized(h.customSignalsLock) {
                    val updatedCustomSignals = h.customSignals()
                    var hasUpdated = false
                    for (entry in customSignalsToSet.entries) {
                        val key = entry.key as String
                        val value = entry.value as String?
                        if (key.length > 250 || (value != null && value.length > 500)) {
                            Log.w(
                                "FirebaseRemoteConfig",
                                String.format(
                                    "Invalid custom signal: Custom signal keys must be %d characters or less, and values must be %d characters or less.",
                                    250, 500
                                )
                            )
                            return@synchronized
                        }
                        // A non-null value counts as a change when put() returns a different
                        // previous value. For example, a stored a="x" plus a request a="x" returns
                        // "x", which is equal, so no change is recorded. A null value removes the
                        // key and counts only if the key was present.
                        hasUpdated = hasUpdated or if (value != null) {
                            !Objects.equals(updatedCustomSignals.put(key, value), value)
                        } else {
                            updatedCustomSignals.remove(key) != null
                        }
                    }
                    // If nothing differs from what is stored, the block is left without touching
                    // preferences.
                    if (!hasUpdated) return@synchronized
                    // The cap of 100 applies to the merged map, not to the request. With 99 stored
                    // signals plus 2 new keys, the size is 101 and the request is rejected.
                    if (updatedCustomSignals.size > 100) {
                        Log.w(
                            "FirebaseRemoteConfig",
                            String.format(
                                "Invalid custom signal: Too many custom signals provided. The maximum allowed is %d.",
                                100
                            )
                        )
                        return@synchronized
                    }
                    // Stored as a single JSON object string. The debug log below re-reads it to
                    // list the keys now in force.
                    h.preferences.edit().putString("customSignals", JSONObject(updatedCustomSignals).toString()).commit()
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Keys of updated custom signals: ${h.customSignals().keys}"
                    )
                }
                return null
            }
            2 -> {
                val e = first as ConfigCache
                val g = second as ConfigSnapshot
                // Writes the snapshot's JSON, as UTF-8, to the cache file in the app's private
                // storage. The storage object is the lock, so concurrent writes to that file are
                // serialized.
                val storage = e.storage
                synchronized(storage) {
                    // MODE_PRIVATE without the append flag truncates, so each write replaces the
                    // previous file contents.
                    val stream = storage.context.openFileOutput(storage.fileName, Context.MODE_PRIVATE)
                    try {
                        stream.write(g.json.toString().toByteArray(Charset.forName("UTF-8")))
                    } finally {
                        // Closing in finally releases the file handle even when the write throws.
                        // The exception itself still propagates to the caller.
                        stream.close()
                    }
                }
                return null
            }
            3 -> {
                // Looks up the advertising identifier and limit-tracking flag, then the app-set
                // id. It caches and returns them as one AdvertisingId object.
                val context = second as Context

                // Try the Play Services client through reflection first.
                var idInfo: ValuePair<Any?, Any?>? = try {
                    // isGooglePlayServicesAvailable returns 0 for success. Any other result leaves
                    // idInfo null, which sends the code to the service-binding fallback.
                    if ((Reflection.invokeStatic(
                            "com.google.android.gms.common.GooglePlayServicesUtil",
                            "isGooglePlayServicesAvailable",
                            TypedArg(context)
                        ) as Number).toInt() == 0
                    ) {
                        val info = Reflection.invokeStatic(
                            "com.google.android.gms.ads.identifier.AdvertisingIdClient",
                            "getAdvertisingIdInfo",
                            TypedArg(context)
                        )
                        // The pair holds the limit-tracking flag in first and the id in second.
                        // The AdvertisingId constructor below relies on that order.
                        ValuePair(
                            Reflection.invokeMethod(info, "isLimitAdTrackingEnabled"),
                            Reflection.invokeMethod(info, "getId")
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    val counter = LogState.counter
                    io.sentry.config.a_2.m("f", "Failed to advertising id info by reflection: $e")
                    null
                }

                // Fall back to binding the advertising id service directly.
                if (idInfo == null) {
                    val serviceConnection = AdIdServiceConnection()
                    val intent = Intent("com.google.android.gms.ads.identifier.service.START")
                    intent.setPackage("com.google.android.gms")
                    // bindService throwing is treated the same as a refused bind, so the job
                    // continues with no id instead of failing.
                    val bound = try {
                        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                    } catch (e: Exception) {
                        false
                    }
                    idInfo = if (bound) {
                        try {
                            // The binder is read from the connection after binding. The id and
                            // flag are then queried through the interface wrapper.
                            val service = AdvertisingIdInterface(serviceConnection.service)
                            ValuePair(service.isLimitAdTrackingEnabled(), service.getId())
                        } catch (e: Exception) {
                            val counter = LogState.counter
                            io.sentry.config.a_2.m("f", "Failed to get advertising id info by service: $e")
                            null
                        } finally {
                            // Unbinding runs in finally, so the connection is released whether the
                            // query succeeded or threw.
                            context.unbindService(serviceConnection)
                        }
                    } else {
                        null
                    }
                    if (idInfo == null) {
                        // When both routes fail, the defaults are tracking not limited and no id,
                        // so an AdvertisingId is still produced.
                        idInfo = ValuePair(false, null)
                    }
                }

                var appSetId: String? = null
                // Skips the app-set lookup when the AppSet class cannot be loaded in this build.
                if (runCatching { AppSetApi::class.java }.getOrNull() != null) {
                    try {
                        // Blocks this worker thread for up to 10 seconds. A timeout or failure
                        // only logs, and appSetId stays null.
                        appSetId = (Tasks.await(
                            AppSetClient(context).appSetIdInfo,
                            10L,
                            TimeUnit.SECONDS
                        ) as AppSetInfo).id
                    } catch (e: Exception) {
                        val counter = LogState.counter
                        io.sentry.config.a_2.h0("f", "Failed to get AppSetId. " + e.message)
                    }
                }

                val advertisingId = AdvertisingId(
                    idInfo.second() as String?,
                    appSetId,
                    idInfo.first() as Boolean?
                )
                // The fetch time is stamped before publishing to the static cache, so readers of
                // cached always see a timestamp.
                advertisingId.fetchedAt = System.currentTimeMillis()
                AdvertisingId.cached = advertisingId
                return advertisingId
            }
            4 -> {
                val listener = first as CallbackExecutor
                val key = second as TaskCallback
                // Submits a CallbackRunnable built from the callback and the constant 17, and
                // returns whatever execute() returns.
                return listener.execute(CallbackRunnable(key, 17))
            }
            5 -> {
                val kind = first as WorkerState<Any>
                val worker = second as ConcurrentOneWorker<Any>
                // Delegates entirely to the static d on ConcurrentOneWorker and returns its
                // result.
                return ConcurrentOneWorker.d(kind, worker)
            }
            6 -> {
                // Serializes a session through the serializer and returns the output as a UTF-8
                // byte array.
                val envelope = first as ISerializer
                val hint = second as Session
                return ByteArrayOutputStream().use { stream ->
                    val writer = OutputStreamWriter(stream, Charsets.UTF_8)
                    BufferedWriter(writer).use { bufferedWriter ->
                        envelope.serialize(hint, bufferedWriter)
                        // The bytes are read before the writer is closed.
                        stream.toByteArray()
                    }
                }
            }
            7 -> {
                // Same byte-array serialization as the session job, applied to an event.
                val envelope = first as ISerializer
                val payload = second as SentryBaseEvent
                return ByteArrayOutputStream().use { stream ->
                    val writer = OutputStreamWriter(stream, Charsets.UTF_8)
                    BufferedWriter(writer).use { bufferedWriter ->
                        envelope.serialize(payload, bufferedWriter)
                        stream.toByteArray()
                    }
                }
            }
            8 -> {
                // Same byte-array serialization again, applied to a client report.
                val envelope = first as ISerializer
                val report = second as ClientReport
                return ByteArrayOutputStream().use { stream ->
                    val writer = OutputStreamWriter(stream, Charsets.UTF_8)
                    BufferedWriter(writer).use { bufferedWriter ->
                        envelope.serialize(report, bufferedWriter)
                        stream.toByteArray()
                    }
                }
            }
            9 -> {
                // Returns the DeviceInfoUtil instance for the event context's Context and the
                // given options.
                return DeviceInfoUtil.getInstance((first as AndroidEventContext).context, second as SentryAndroidOptions)
            }
            10 -> {
                // Queues the message intent and starts the app's messaging service to handle it.
                // It returns -1 when a service was started, 404 when none was found, 401 on a
                // SecurityException and 402 on an IllegalStateException.
                val context = first as Context
                val event = second as Intent
                val launcher = MessagingServiceLauncher.getInstance()
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                (launcher.pendingIntents as ArrayDeque<Any?>).offer(event)
                val intent = Intent("com.google.firebase.MESSAGING_EVENT")
                // Restricting the intent to the app's own package keeps other apps' handlers from
                // receiving it.
                intent.setPackage(context.packageName)
                // Resolves and caches the class name of the app's messaging service.
                val serviceName: String? = synchronized(launcher) {
                    val cached = launcher.serviceClassName as String?
                    if (cached != null) {
                        cached
                    } else {
                        val serviceInfo = context.packageManager.resolveService(intent, 0)?.serviceInfo
                        if (serviceInfo == null) {
                            Log.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement"
                            )
                            null
                        } else if (context.packageName == serviceInfo.packageName && serviceInfo.name != null) {
                            // A relative name is qualified with the package. For example, package
                            // com.example.app with ".MsgService" becomes
                            // com.example.app.MsgService.
                            if (serviceInfo.name.startsWith(".")) {
                                launcher.serviceClassName = context.packageName + serviceInfo.name
                            } else {
                                launcher.serviceClassName = serviceInfo.name
                            }
                            launcher.serviceClassName as String?
                        } else {
                            Log.e(
                                "FirebaseMessaging",
                                "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                                    + serviceInfo.packageName + "/" + serviceInfo.name
                            )
                            null
                        }
                    }
                }
                if (serviceName != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: $serviceName")
                    }
                    // When no class name was found, the intent stays package-scoped only and the
                    // system picks the service.
                    intent.setClassName(context.packageName, serviceName)
                }
                val result = try {
                    val component: ComponentName?
                    if (launcher.hasWakeLockPermission(context)) {
                        component = WakefulServiceStarter.startWakefulService(context, intent)
                    } else {
                        component = context.startService(intent)
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                    }
                    if (component == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                        404
                    } else {
                        -1
                    }
                } catch (e: SecurityException) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
                    401
                } catch (e: IllegalStateException) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: $e")
                    402
                }
                return result
            }
            11 -> {
                // Collects signals into a Bundle, waits for pending collectors, and passes a copy
                // of the bundle to the collector's callback.
                val collector = first as SignalCollector
                val registered = AdapterRegistry.adapterClasses
                val adapters = ArrayList<Any?>()
                for (adapterClass in registered) {
                }
                val pending = ArrayList<Any?>()
                val iterator = adapters.iterator()
                if (iterator.hasNext()) {
                    Unreachable.consume(iterator.next())
                    throw NullPointerException()
                }
                val bundle = Bundle()
                if (!pending.isEmpty()) {
                    val latch = CountDownLatch(pending.size)
                    val pendingIterator = pending.iterator()
                    if (pendingIterator.hasNext()) {
                        Unreachable.consume(pendingIterator.next())
                        throw NullPointerException()
                    }
                    // Waits at most 5000 ms. If the latch has not reached zero by then, the code
                    // continues with whatever the bundle holds.
                    latch.await(5000L, TimeUnit.MILLISECONDS)
                }
                // The callback receives a copy, so later changes to bundle do not affect it.
                val signals = Bundle(bundle)
                return (collector.callbackHolder.callback as SignalsCallback).onSignalsCollected(signals)
            }
            else -> {
                // Builds a native simple ad result from AdInfo. Any failure is rethrown as
                // ProviderException carrying the premium status reached so far, which is still
                // null if the failure came before the media-extension step.
                val b = first as AdInfo
                var premiumStatus: PremiumStatus? = null
                try {
                    val creativeType = z1.a(b)
                    // Only creative type 1 passes. Any other type fails checkArgument with a
                    // message naming the style.
                    val supported = 1 == creativeType
                    Checks.checkArgument("Not supported ad style type. " + AdTypes.styleName(creativeType) + ".", supported)
                    val mapper = IndexedMapper(22)
                    val transform = IndexedTransform(23)
                    val h = b.nativeData
                    Checks.checkNotNull(h, "Native data is null.")
                    // getOrThrow rethrows a failed mapping, and the catch at the end wraps it.
                    val resolved = Results.getOrThrow(z1.b(h, mapper, transform))
                    Checks.assertNotNull(resolved)
                    val assets = resolved as NativeAssets
                    // The tracker wraps the same assets that the binder and the result use below.
                    val tracker = AssetTracker(assets, IndexedCallback(24))

                    val media = h.media
                    val mediaExtension = media?.ext
                    // A media extension counts only when it exists and has at least one asset.
                    // Without one, the status is NOT_PREMIUM.
                    if (mediaExtension != null && !mediaExtension.assets.isEmpty()) {
                        try {
                            Checks.verifyState()
                            val types = EnumSupport.values(5)
                            var type = 0
                            for (candidate in types) {
                                // Takes the first candidate whose media-extension code equals the
                                // extension's type.
                                if (AdTypes.mediaExtensionCode(candidate) == mediaExtension.type) {
                                    type = candidate
                                    break
                                }
                            }
                            // 0 means no entry of EnumSupport.values(5) matched mediaExtension.type.
                            if (type == 0) {
                                throw IllegalStateException("Not found available MediaExtensionAdConfiguration.")
                            }
                            // The candidate's class name is loaded and must be a
                            // MediaExtensionConfiguration subclass; otherwise asSubclass throws.
                            val configClass = Class.forName(AdTypes.mediaExtensionClassName(type))
                                .asSubclass(MediaExtensionConfiguration::class.java)
                            Unreachable.consume(configClass.newInstance())
                            throw NullPointerException()
                        } catch (e: Exception) {
                            val counter = LogState.counter
                            val message = e.message
                            io.sentry.config.a_2.h0("p", message ?: "Failed to resolve MediaExtensionAd.")
                            // Failures while resolving the extension are logged and downgraded to
                            // PREMIUM_BUT_FAILED instead of failing the whole ad.
                            premiumStatus = PremiumStatus.PREMIUM_BUT_FAILED
                        }
                    } else {
                        premiumStatus = PremiumStatus.NOT_PREMIUM
                    }

                    // Uses the theme from the first provider option whose type is NDA. If there is
                    // no such option, it is not the NDA options type, or its theme is null, LIGHT
                    // is used.
                    val theme = (SdkHolder.getSdkProperties().providerOptions
                        .find { (it as NdaProviderOptionsBase).providerType == AdProviderType.NDA } as? NdaProviderOptions)
                        ?.theme ?: ThemeMode.LIGHT

                    // The binding is built from the native data's ext, the chosen theme, the
                    // constant 27 and the premium status.
                    val binding = IndexedBinding(h.ext, theme, 27, premiumStatus)
                    Checks.assertNotNull(premiumStatus)
                    // The optional extension id comes from the media extension's alt and is null
                    // when media or its ext is missing.
                    val extensionId = media?.ext?.alt
                    val binder = AssetBinder(assets, b.adChoice, theme, tracker, binding)
                    return NativeSimpleAdResult(assets, premiumStatus, b.expireTimeMillis, extensionId, binder)
                } catch (e: Exception) {
                    // Wrapping every failure keeps the premium status with the error for whoever
                    // handles it.
                    throw ProviderException(premiumStatus, e)
                }
            }
        }
    }
}
