/*
 * Routes many unrelated callback roles through one class: the constructor fixes an integer kind
 * and fills two untyped slots, primary and secondary, with that role's collaborators. Each method
 * casts those slots to the types its role expects, so a method only works on an instance built by
 * the matching constructor, and any other call fails with a ClassCastException. The roles include
 * a Flutter device-info and platform channel handler, Crashlytics settings and cached-report
 * helpers, a Sentry thread-dump builder, ExoPlayer closed-caption and HLS parser wiring, RxJava
 * single delegation, and ad callbacks. The companion keeps one lazily created shared instance of
 * kind 0, whose slots are two CopyOnWriteArraySets.
 */
package io.sentry

import com.google.android.gms.ads.internal.util.client.zzm as AdLogger
import com.google.android.gms.ads.AdError as AdFailure
import android.app.ActivityManager
import android.content.Context
import android.content.pm.FeatureInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.MotionEvent
import android.view.ViewGroup
import binding.Binding
import com.google.android.gms.internal.ads.c_2 as DeferredSource
import app.bridge.TaggedWrapper as KindContinuation
import io.flutter.plugin.common.MethodCall as Call
import io.flutter.plugin.common.MethodChannel.MethodCallHandler as CallHandler
import io.flutter.plugin.common.MethodChannel as Channel
import io.flutter.plugin.common.EventChannel.EventSink as EventEmitter
import io.flutter.plugin.common.JSONMethodCodec as JsonCodec
import io.flutter.plugin.common.MethodChannel.Result as Reply
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.internal.ads.A9_2
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime as BE
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.gms.internal.ads.Gg
import com.google.android.gms.internal.ads.Hr
import com.google.android.exoplayer2.Format
import com.google.android.gms.internal.ads.Kr
import com.google.android.gms.internal.ads.MG
import com.google.android.gms.internal.ads.Mr
import com.google.android.gms.internal.ads.Nm
import com.google.android.gms.internal.ads.Nt
import com.google.android.gms.internal.ads.OG
import com.google.android.gms.internal.ads.Oi
import com.google.android.gms.internal.ads.PG
import com.google.android.gms.internal.ads.Pw
import com.google.android.gms.internal.ads.SG
import com.google.android.gms.internal.ads.Uu
import com.google.android.gms.internal.ads.Wk
import com.google.android.exoplayer2.util.Assertions as Xs
import com.google.android.gms.internal.ads.Ya_2
import com.google.android.gms.internal.ads.Yi
import com.google.android.gms.internal.ads.Yu
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.gms.internal.ads.cn
import com.google.android.gms.internal.ads.e5_2
import com.google.android.gms.internal.ads.ev
import com.google.android.gms.internal.ads.fi
import com.google.android.exoplayer2.util.FlagSet as hH
import com.google.android.gms.internal.ads.il
import com.google.android.exoplayer2.extractor.CeaUtil as jx
import com.google.android.gms.internal.ads.ki
import com.google.android.gms.internal.ads.nr
import com.google.android.exoplayer2.Format.Builder
import com.google.android.gms.internal.ads.r7_2
import com.google.android.exoplayer2.util.ParsableByteArray as sm
import com.google.android.gms.internal.ads.v6_2
import com.google.android.gms.internal.ads.y6_2
import com.google.android.gms.internal.ads.zv
import com.google.android.gms.internal.ads.zzdgu
import com.google.android.gms.internal.ads.zzffv
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.common.internal.Preconditions as Checks
import com.google.firebase.crashlytics.internal.common.CrashlyticsController as CrashController
import com.google.firebase.crashlytics.internal.common.InstallIdProvider as InstallationIdProvider
import com.google.firebase.crashlytics.internal.network.HttpRequestFactory as RequestFactory
import io.flutter.embedding.engine.dart.DartExecutor as IsolateExecutor
import io.reactivex.disposables.Disposable as Handle
import io.reactivex.exceptions.Exceptions as FatalErrors
import F7.b_2 as KindListener
import extractor.TrackIds
import flags.FlagRegistry
import functions.Combiner
import functions.Mapper
import handlers.MethodHandler
import io.reactivex.internal.functions.ObjectHelper as ObjectChecks
import holders.TrackerHolder
import com.google.firebase.crashlytics.internal.network.HttpGetRequest as GetRequest
import io.reactivex.exceptions.CompositeException
import io.sentry.protocol.SentryPackage
import io.sentry.protocol.SentryStackTrace
import io.sentry.protocol.SentryThread
import io.sentry.SentryOptions as z1
import java.io.File
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet
import keys.Key
import listeners.ResultListener
import loading.ResponseParser
import com.google.firebase.crashlytics.internal.Logger as CrashLogger
import com.google.android.gms.ads.mediation.MediationAdLoadCallback as LoadFailureCallback
import com.google.android.gms.ads.mediation.Adapter as MediationAdapter
import models.Item
import com.google.firebase.crashlytics.internal.network.HttpResponse
import io.reactivex.internal.operators.observable.ObservableMap as MappedSource
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import io.flutter.plugin.common.MethodChannel.Result as CallReply
import io.flutter.embedding.engine.systemchannels.PlatformChannel.Brightness as IconBrightness
import io.flutter.embedding.engine.systemchannels.PlatformChannel.SystemChromeStyle
import platform.KindCallback
import io.flutter.embedding.engine.systemchannels.PlatformChannel.SystemUiOverlay as OverlayKind
import io.flutter.embedding.engine.systemchannels.PlatformChannel.SystemUiMode as UiMode
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory as PlaylistParserFactory
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist as SegmentPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist as VariantPlaylist
import reactive.SingleListener
import reactive.Source
import receivers.CallbackReceiver as Receiver
import registry.Registry
import com.google.firebase.crashlytics.internal.settings.SettingsRequest as SettingsRequestData
import com.google.firebase.crashlytics.internal.settings.Settings as CrashSettings
import single.ErrorHookSingle
import io.sentry.SentryStackTraceFactory as StackFrameFactory
import com.google.firebase.crashlytics.internal.persistence.FileStore as Record
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence as ReportPersistence
import text.Strings
import tracking.Tracker
import io.sentry.util.Objects as Requirements
import com.google.android.gms.dynamic.ObjectWrapper as WrappedObject

/**
 * Implements every interface at once, but each override is only meaningful for the kinds whose
 * constructor stored the types it casts primary and secondary to.
 */
class h1_2 : ResultListener, SuccessContinuation<Any?, Any?>, CallHandler, PlaylistParserFactory,
    LoadFailureCallback, r7_2<Any?>, Pw, fi, PG, Mapper, SingleListener {

    // Selects which of the shared callbacks' behaviours this instance uses.
    @JvmField
    val kind: Int

    /**
     * First collaborator of the current role; depending on the constructor it holds a Messenger, a
     * URL string, a caption format list, a flag set, a method channel or a downstream listener,
     * and may stay null.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second collaborator of the current role; for example an event sink, a TrackOutput array,
     * SentryOptions or a request factory, depending on which constructor ran.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Note the argument order: secondary comes before primary here, unlike the four-argument
     * overload. The Int-only, Int-and-marker and IBinder constructors all delegate to this one.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Takes primary before secondary; the marker argument only selects this overload and is not
     * stored.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, marker: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Both slots start null; the marker is ignored.
     */
    constructor(k: Int, marker: Boolean) : this(k, null, null)

    /**
     * Kind 29 keeps the event sink in secondary and leaves primary null.
     */
    constructor(eventEmitter: EventEmitter?) {
        kind = 29
        secondary = eventEmitter
    }

    /**
     * Kind 2 registers a KindListener on the source before the HashSet is placed in primary, so
     * primary is still null while j runs.
     */
    constructor(source: DeferredSource, target: ki?) {
        kind = 2
        secondary = target
        source.j(KindListener(this, 0))
        primary = HashSet<Any?>()
    }

    /**
     * Ends with exactly one slot set: a Messenger when the binder reports the platform messenger
     * descriptor, or a zzd wrapper for the compat descriptor. Any other descriptor, including
     * null, is logged and rejected with RemoteException. Objects.equals makes a null descriptor
     * compare unequal instead of throwing.
     */
    @Throws(RemoteException::class)
    constructor(iBinder: IBinder) : this(9, null, null) {
        val interfaceDescriptor = iBinder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            primary = Messenger(iBinder)
            secondary = null
            return
        }
        if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
            throw RemoteException()
        }
        secondary = zzd(iBinder)
        primary = null
    }

    /**
     * Kind 20 keeps the flag set in primary and builds secondary as a SparseArray holding only the
     * entries of sparseArray whose keys are in the flag set. Every flag must have an entry in
     * sparseArray, since a missing one yields null and fails the non-null cast.
     */
    constructor(flagSet: hH, sparseArray: SparseArray<*>) {
        kind = 20
        primary = flagSet
        val sparseBooleanArray = flagSet
        val sparseArray2 = SparseArray<Any>(sparseBooleanArray.size())
        for (i in 0 until sparseBooleanArray.size()) {
            // get(i) returns the i-th flag value itself, which is then used as the lookup key.
            val key = flagSet.get(i)
            val be = sparseArray[key] as BE
            sparseArray2.append(key, be)
        }
        secondary = sparseArray2
    }

    /**
     * Kind 22 needs a non-null target, whose simple class name heads toString; primary collects
     * the "name=value" strings added by addKeyValue.
     */
    constructor(target: Any?) {
        kind = 22
        Checks.checkNotNull(target)
        secondary = target
        primary = ArrayList<String?>()
    }

    /**
     * Kind 11 allocates one empty TrackOutput slot per format; writeCaptions fills the slots and
     * consumeCaptionData writes into them.
     */
    constructor(formats: List<*>) {
        kind = 11
        primary = formats
        secondary = arrayOfNulls<TrackOutput>(formats.size)
    }

    /**
     * Routes the receiver's callbacks back into this instance through a KindCallback tagged 7.
     */
    constructor(binding: Binding?, receiver: Receiver) {
        kind = 25
        primary = binding
        secondary = receiver
        receiver.listener = KindCallback(this, 7)
    }

    /**
     * Options are checked for null here, while the stack frame factory is stored unchecked and is
     * only used later by buildThreadDump.
     */
    constructor(stackFrameFactory: StackFrameFactory?, options: z1?) {
        kind = 27
        primary = stackFrameFactory
        Requirements.requireNonNull(options, "The SentryOptions is required")
        secondary = options
    }

    /**
     * Kind 8 gets two HashMaps used by removeMapping as forward and reverse maps. Every other kind
     * gets two CopyOnWriteArraySets, and addTag writes into the secondary one. Both slots have the
     * same type, so the swapped argument order of the delegated constructor does not matter here.
     */
    constructor(k: Int) : this(
        k,
        if (k == 8) HashMap<Any?, Any?>() else CopyOnWriteArraySet<Any?>(),
        if (k == 8) HashMap<Any?, Any?>() else CopyOnWriteArraySet<Any?>()
    )

    /**
     * Kind 7 rejects a null url at construction; the url is kept only for the log messages in
     * parseSettings.
     */
    constructor(url: String?, requestFactory: RequestFactory?) {
        kind = 7
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        secondary = requestFactory
        primary = url
    }

    /**
     * Kind 23 opens the "flutter/platform" channel with the JSON codec and installs a
     * MethodHandler tagged 29 that points back to this instance; secondary stays unused.
     */
    constructor(executor: IsolateExecutor?) {
        kind = 23
        val handler = MethodHandler(this, 29)
        val channel = Channel(executor, "flutter/platform", JsonCodec.INSTANCE, null)
        primary = channel
        channel.setMethodCallHandler(handler)
    }

    private fun discardError(error: Throwable?) {}

    /**
     * Stores the item in the tracker keyed by its hashCode, so items with equal hash codes replace
     * each other. The item is stored before the reply is sent.
     */
    override fun onResult(item: Item) {
        ((secondary as TrackerHolder).tracker as Tracker).items.put(item.hashCode(), item)
        (primary as Reply).success(item)
    }

    /**
     * Kind 22 only. Kotlin's toString on a null value gives "null", so a missing value is recorded
     * as "name=null" rather than failing.
     */
    fun addKeyValue(value: Any?, name: String?) {
        val entry = Strings.concat(name, "=", value.toString())
        (primary as ArrayList<Any?>).add(entry)
    }

    /**
     * Adds to the secondary CopyOnWriteArraySet, so it works on the shared instance and on any
     * kind built with the Int-only constructor other than 8.
     */
    fun addTag(name: String, version: String) {
        (secondary as CopyOnWriteArraySet<Any?>).add(SentryPackage(name, version))
    }

    /**
     * Maps the value to an inner source with the secondary Mapper and rejects a null result. It
     * then wraps that source in a MappedSource together with a ki built from the primary Combiner
     * and the original value, so the inner results can be combined with the value they came from.
     */
    override fun apply(value: Any): Any? {
        val apply = (secondary as Mapper).apply(value)
        ObjectChecks.requireNonNull(apply, "The mapper returned a null ObservableSource")
        val source = apply as Source
        return MappedSource(
            source,
            ki(27, primary as Combiner, value)
        )
    }

    /**
     * Forwards the touch event to the primary Yi with no view argument.
     */
    override fun b(event: MotionEvent?) {
        (primary as Yi).onTouch(null, event)
    }

    /**
     * Both overloads wrap the delegate factory's parser in a ki together with the secondary list.
     */
    override fun createPlaylistParser(variantPlaylist: VariantPlaylist, previousPlaylist: SegmentPlaylist?): ResponseParser {
        return ki(8, (primary as PlaylistParserFactory).createPlaylistParser(variantPlaylist, previousPlaylist), secondary as List<*>)
    }

    override fun createPlaylistParser(): ResponseParser {
        return ki(8, (primary as PlaylistParserFactory).createPlaylistParser(), secondary as List<*>)
    }

    /**
     * Builds one OG per track in the group, passing the renderer index, that track's support
     * flags, the primary MG params and the secondary preference string. The array starts with
     * capacity 4 and grows to the capacity Yu.l returns whenever that exceeds the current length;
     * with 5 tracks, the fifth add asks for room for 5 against a length of 4. ev.r receives the
     * count and the possibly oversized array.
     */
    override fun d(rendererIndex: Int, group: Ya_2, support: IntArray): zv {
        val listSeed: Uu = SG.j
        Nt.o(4, "initialCapacity")
        var items = arrayOfNulls<Any>(4)
        var index = 0
        var count = 0
        // index and count advance together, so count always equals the number of tracks built so
        // far.
        while (index < group.a) {
            val trackSupport = support[index]
            val params = primary as MG
            val preference = secondary as String?
            val track = OG(rendererIndex, group, index, params, trackSupport, preference)
            val length = items.size
            val newCount = count + 1
            val newCapacity = Yu.l(length, newCount)
            if (newCapacity > length) {
                items = Arrays.copyOf(items, newCapacity)
            }
            items[count] = track
            index++
            count = newCount
        }
        return ev.r(count, items)
    }

    /**
     * Sets the enabled flag on the loader first, then chooses the call by comparing the config's
     * version field c with a threshold read from the flag registry. Below the threshold it calls
     * P(); otherwise it calls N0 with the wrapped context.
     */
    @Throws(zzdgu::class)
    override fun e(enabled: Boolean, context: Context, gg: Gg?) {
        val loader = secondary as Nm
        val config = primary as cn
        try {
            (loader.b as nr).c(enabled)
            val version = (config.d as VersionInfoParcel).c
            val flag: v6_2 = y6_2.G0
            // The flag's stored value must be an Int, or this cast throws.
            val threshold = FlagRegistry.instance.reader.read(flag) as Int
            val ads = loader.b
            if (version < threshold) {
                val adsLoader = ads as nr
                try {
                    adsLoader.a.P()
                } catch (e2: Throwable) {
                    // Any throwable from the remote call is wrapped in zzffv so the outer catch
                    // can log it and rethrow it as zzdgu carrying the original cause.
                    throw zzffv(e2)
                }
            } else {
                val adsLoader = ads as nr
                try {
                    adsLoader.a.N0(WrappedObject.wrap(context))
                } catch (e2: Throwable) {
                    throw zzffv(e2)
                }
            }
            return
        } catch (e1: zzffv) {
            AdLogger.logError("Cannot show interstitial.")
            throw zzdgu(e1.cause)
        }
    }

    /**
     * Returns null for an empty map; otherwise returns one SentryThread per map entry. A thread
     * counts as crashed when it is the calling thread and ignoreCurrentThread is false, or when
     * its id is in threadIds. For example, with threads {A, B} called from C: C is added, three
     * entries come back, and C is marked crashed unless ignored.
     */
    fun buildThreadDump(
        threads: MutableMap<Thread, Array<StackTraceElement>>,
        threadIds: ArrayList<Long>?,
        ignoreCurrentThread: Boolean
    ): ArrayList<Any>? {
        val currentThread = Thread.currentThread()
        var threadList: ArrayList<Any>? = null
        if (!threads.isEmpty()) {
            val arrayList3 = ArrayList<Any>()
            // This inserts the calling thread into the caller's own map, so the caller sees the
            // change after the call.
            if (!threads.containsKey(currentThread)) {
                threads[currentThread] = currentThread.stackTrace
            }
            threads.entries.forEach { entry ->
                val key = entry.key
                val crashed = (key === currentThread && !ignoreCurrentThread) || (threadIds != null && threadIds.contains(key.id))
                val value: Array<StackTraceElement> = entry.value
                val key2 = entry.key
                val sentryThread = SentryThread()
                sentryThread.name = key2.name
                sentryThread.priority = key2.priority
                sentryThread.id = key2.id
                sentryThread.isDaemon = key2.isDaemon
                sentryThread.state = key2.state.name
                sentryThread.isCrashed = crashed
                val frames = (primary as StackFrameFactory).getStackFrames(value, false)
                // A stack trace is attached only when the options enable attaching stack traces
                // and the factory returned at least one frame; it is marked as a snapshot.
                if ((secondary as z1).isAttachStacktrace && frames != null && !frames.isEmpty()) {
                    val stackTrace = SentryStackTrace(frames)
                    stackTrace.snapshot = java.lang.Boolean.TRUE
                    sentryThread.stacktrace = stackTrace
                }
                arrayList3.add(sentryThread)
            }
            threadList = arrayList3
        }
        return threadList
    }

    /**
     * Kind 16 ignores the error. Other kinds post a c_2 built from the primary Hr and the error to
     * the Mr held by the secondary e5_2.
     */
    override fun o(error: Throwable?) {
        when (kind) {
            16 -> {
            }
            else -> {
                ((secondary as e5_2).f as Mr).c.b1(
                    io.sentry.internal.debugmeta.c_2(primary as Hr?, error)
                )
            }
        }
    }

    /**
     * Runs the error hook before notifying downstream. If the hook itself throws, fatal errors are
     * rethrown at once, and others are merged with the original into a CompositeException.
     * Downstream still receives exactly one onError in the non-fatal case.
     */
    override fun onError(error: Throwable) {
        var failure = error
        try {
            (secondary as ErrorHookSingle).errorConsumer.accept(error)
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            failure = CompositeException(error, e)
        }
        (primary as SingleListener).onError(failure)
    }

    /**
     * Only "getDeviceInfo" is answered; every other method name gets notImplemented.
     */
    override fun onMethodCall(call: Call, result: Reply?) {
        if (call.method == "getDeviceInfo") {
            val mapOf = HashMap<String?, Any?>()
            mapOf["board"] = Build.BOARD
            mapOf["bootloader"] = Build.BOOTLOADER
            val str = Build.BRAND
            mapOf["brand"] = str
            val str2 = Build.DEVICE
            mapOf["device"] = str2
            mapOf["display"] = Build.DISPLAY
            val str3 = Build.FINGERPRINT
            mapOf["fingerprint"] = str3
            val str4 = Build.HARDWARE
            mapOf["hardware"] = str4
            mapOf["host"] = Build.HOST
            mapOf["id"] = Build.ID
            val str5 = Build.MANUFACTURER
            mapOf["manufacturer"] = str5
            val str6 = Build.MODEL
            mapOf["model"] = str6
            val str7 = Build.PRODUCT
            mapOf["product"] = str7
            mapOf["supported32BitAbis"] = listOf(*Build.SUPPORTED_32_BIT_ABIS)
            mapOf["supported64BitAbis"] = listOf(*Build.SUPPORTED_64_BIT_ABIS)
            mapOf["supportedAbis"] = listOf(*Build.SUPPORTED_ABIS)
            mapOf["tags"] = Build.TAGS
            mapOf["type"] = Build.TYPE
            // Treats the device as an emulator when brand and device both start with "generic", or
            // when any one of the listed prefixes or substrings appears in the fingerprint,
            // hardware, model, manufacturer or product. For example, a product named "sdk_x86"
            // contains "sdk", so isPhysicalDevice becomes false.
            val isEmulator = (str.startsWith("generic") && str2.startsWith("generic")) ||
                str3.startsWith("generic") ||
                str3.startsWith("unknown") ||
                str4.contains("goldfish") ||
                str4.contains("ranchu") ||
                str6.contains("google_sdk") ||
                str6.contains("Emulator") ||
                str6.contains("Android SDK built for x86") ||
                str5.contains("Genymotion") ||
                str7.contains("sdk") ||
                str7.contains("vbox86p") ||
                str7.contains("emulator") ||
                str7.contains("simulator")
            mapOf["isPhysicalDevice"] = !isEmulator
            // Needs primary to be a PackageManager. Feature entries without a name are dropped
            // before their names are collected.
            val systemAvailableFeatures: Array<FeatureInfo> = (primary as PackageManager).systemAvailableFeatures
            val arrayList = ArrayList<FeatureInfo>()
            for (i in systemAvailableFeatures) {
                if (i.name != null) {
                    arrayList.add(i)
                }
            }
            val arrayList2 = ArrayList<Any?>(arrayList.size)
            val it = arrayList.iterator()
            // The only way out of this loop is the branch below, which runs once every feature
            // name has been copied, then fills the version map and replies.
            while (true) {
                if (!it.hasNext()) {
                    mapOf["systemFeatures"] = arrayList2
                    val hashMap = HashMap<String?, Any?>()
                    val sdk_INT = Build.VERSION.SDK_INT
                    hashMap["baseOS"] = Build.VERSION.BASE_OS
                    hashMap["previewSdkInt"] = Build.VERSION.PREVIEW_SDK_INT
                    hashMap["securityPatch"] = Build.VERSION.SECURITY_PATCH
                    hashMap["codename"] = Build.VERSION.CODENAME
                    hashMap["incremental"] = Build.VERSION.INCREMENTAL
                    hashMap["release"] = Build.VERSION.RELEASE
                    hashMap["sdkInt"] = sdk_INT
                    mapOf["version"] = hashMap
                    mapOf["isLowRamDevice"] =
                        (secondary as ActivityManager).isLowRamDevice
                    mapOf["serialNumber"] = try {
                        // Reading the serial throws SecurityException when the app lacks the
                        // permission; "unknown" is reported instead of failing the whole call.
                        Build.getSerial()
                    } catch (unused: SecurityException) {
                        "unknown"
                    }
                    (result as CallReply).success(mapOf)
                    return
                }
                arrayList2.add((it.next().name as String?))
            }
        } else {
            (result as CallReply).notImplemented()
        }
    }

    /**
     * Passes the subscription straight to the downstream listener kept in primary.
     */
    override fun onSubscribe(handle: Handle) {
        (primary as SingleListener).onSubscribe(handle)
    }

    /**
     * Passes the value straight to the downstream listener in primary.
     */
    override fun onSuccess(value: Any) {
        (primary as SingleListener).onSuccess(value)
    }

    /**
     * Logs the failure with the adapter's class name, then reports it to the primary A9_2 three
     * times in order: as a parcel, as code plus message, and as code alone. A RemoteException from
     * any call skips the remaining calls and is only logged.
     */
    override fun onFailure(failure: AdFailure) {
        val code = failure.code
        val callback = primary as A9_2
        val canonicalName = (secondary as MediationAdapter).javaClass.canonicalName
        val message = failure.message
        try {
            AdLogger.logDebug(
                canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message +
                    ". ErrorDomain = " + failure.domain
            )
            callback.A0(failure.toParcel())
            callback.p0(code, message)
            callback.zzg(code)
        } catch (e1: RemoteException) {
            AdLogger.logException("", e1)
        }
    }

    /**
     * Only status codes 200 to 203 are parsed; any other code is logged at error level when the
     * logger allows it, and the method returns null. A body that fails to parse, including a null
     * body, logs the error and the raw body and also returns null. For example, a 204 response
     * returns null without reading the body.
     */
    fun parseSettings(response: HttpResponse): JSONObject? {
        val statusCode = response.code
        val sb = StringBuilder()
        sb.append("Settings response code was: ")
        sb.append(statusCode)
        val logger = CrashLogger.instance
        logger.debug(sb.toString())
        val url = primary as String?
        var jSONObject: JSONObject? = null
        if (statusCode != 200 && statusCode != 201 && statusCode != 202 && statusCode != 203) {
            val failure = "Settings request failed; (status: $statusCode) from $url"
            if (logger.canLog(6)) {
                Log.e("FirebaseCrashlytics", failure, null)
            }
        } else {
            val responseBody = response.body as String?
            try {
                jSONObject = JSONObject(responseBody)
            } catch (e2: Exception) {
                logger.error("Failed to parse settings JSON from $url", e2)
                logger.error("Settings response $responseBody", null)
            }
        }
        return jSONObject
    }

    /**
     * Reads the value before removing the key, then removes that value as a key from the primary
     * map, so the reverse map stays consistent with the forward one.
     */
    fun removeMapping(key: Key?) {
        val forward = secondary as HashMap<Any?, Any?>
        val value = forward[key]
        forward.remove(key)
        (primary as HashMap<Any?, Any?>).remove(value)
    }

    // Forwards the payload only when its header matches the expected caption identifiers.
    fun consumeCaptionData(timeUs: Long, data: sm) {
        // The header needs 9 bytes: two ints and one byte. These reads advance the buffer even
        // when the header does not match.
        if (data.bytesLeft() >= 9) {
            val providerCode = data.readInt()
            val userIdentifier = data.readInt()
            val dataType = data.readUnsignedByte()
            if (providerCode == 434 && userIdentifier == 1195456820 && dataType == 3) {
                // Uses the outputs filled by writeCaptions, so writeCaptions must run first.
                jx.consumeCcData(timeUs, data, secondary as Array<TrackOutput>)
            }
        }
    }

    /**
     * A false decision deletes every cached report file, resolves unsentReportsHandled and returns
     * a completed task. A true decision completes the data-collection approval, then chains a
     * continuation onto the primary settings task on the background executor.
     */
    override fun then(result: Any?): Task<Any?> {
        val flag = result as Boolean
        val booleanValue: Boolean = flag
        val controller = secondary as CrashController
        val task: Task<Any?>
        if (!booleanValue) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val filter = CrashController.REPORT_FILTER
            // Only files in the files directory that pass the controller's report filter are
            // deleted here; the three report directories below are cleared without a filter.
            for (file in Record.toSafeList((controller.fileStore.filesDir as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val record = (controller.reportManager.persistence as ReportPersistence).record
            ReportPersistence.deleteFiles(Record.toSafeList((record.reportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(Record.toSafeList((record.priorityReportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(Record.toSafeList((record.nativeReportsDir as File).listFiles()))
            // trySetResult does nothing if the task is already complete, so repeated decisions do
            // not throw.
            controller.unsentReportsHandled.trySetResult(null)
            task = Tasks.forResult(null)
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val booleanValue1: Boolean = flag
            val arbiter = controller.dataCollectionArbiter
            if (!booleanValue1) {
                // Cannot trigger in this branch because the same flag was just checked as true.
                throw IllegalStateException("An invalid data collection token was used.")
            }
            (arbiter.approvalSource as TaskCompletionSource<Any?>).trySetResult(null)
            val executor = controller.backgroundWorker.executor
            val continuation = KindContinuation(this, 15)
            task = (primary as Task<CrashSettings?>).onSuccessTask(executor, continuation) as Task<Any?>
        }
        return task
    }

    /**
     * Kind 22 renders the target's simple class name followed by the collected entries, for
     * example "Foo{a=1, b=2}"; other kinds use the default object string.
     */
    override fun toString(): String {
        when (kind) {
            22 -> {
                val builder = StringBuilder(100)
                // Non-null for kind 22 because that constructor rejects a null target.
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val entries = primary as ArrayList<*>
                val size = entries.size
                for (i in 0 until size) {
                    builder.append(entries[i] as String?)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * For each caption slot, generates a fresh track id, opens a track on the extractor output and
     * gives it a format copied from the matching input format, keeping its MIME type, selection
     * flags, language, accessibility channel and initialization data. Only CEA-608 and CEA-708
     * MIME types are accepted; the track is created before that check.
     */
    fun writeCaptions(extractorOutput: ExtractorOutput, trackIds: TrackIds) {
        for (i in (secondary as Array<TrackOutput?>).indices) {
            // A new id must be generated before checkInitialized and before trackId is read.
            trackIds.generateNewId()
            trackIds.checkInitialized()
            val output = extractorOutput.track(trackIds.trackId, 3)
            val format = (primary as List<*>)[i] as Format
            val str = format.sampleMimeType
            var valid = true
            if (!("application/cea-608" == str) && !("application/cea-708" == str)) {
                valid = false
            }
            Xs.checkArgument(
                valid,
                "Invalid closed caption MIME type provided: $str"
            )
            val builder = Builder()
            trackIds.checkInitialized()
            builder.setId(trackIds.formatId as String?)
            builder.setSampleMimeType(str)
            builder.setSelectionFlags(format.selectionFlags)
            builder.setLanguage(format.language)
            builder.setAccessibilityChannel(format.accessibilityChannel)
            builder.setInitializationData(format.initializationData)
            output.format(builder.build())
            (secondary as Array<TrackOutput?>)[i] = output
        }
    }

    /**
     * Kind 20 only; tests membership in the flag set stored in primary.
     */
    fun containsFlag(flag: Int): Boolean {
        return (primary as hH).contains(flag)
    }

    /**
     * Delegates to the primary Yi.
     */
    override fun zza_5(): JSONObject? {
        return (primary as Yi).zzo()
    }

    override fun zzb_2(): JSONObject? {
        return (primary as Yi).zzp()
    }

    /**
     * Kind 16 marks the Wk as handled and passes the primary string to il's d. Other kinds post a
     * Kr built from the primary Hr to the Mr held by the secondary e5_2.
     */
    override fun zzb(obj: Any?) {
        when (kind) {
            16 -> {
                (obj as Wk).n = true
                (secondary as il).d.b(primary as String?)
            }
            else -> {
                ((secondary as e5_2).f as Mr).c.b1(
                    Kr(primary as Hr?, 0)
                )
            }
        }
    }

    /**
     * Returns early when the view has no map. Otherwise it clicks the secondary ViewGroup once if
     * any key in Oi.p maps to a non-null value, and does nothing when none does.
     */
    override fun zzc() {
        val keys = Oi.p
        val view = primary as Yi
        val mp = view.zzm() ?: return
        val size = keys.size
        for (i in 0 until size) {
            if (mp[keys.get(i) as String] == null) {
                continue
            }
            view.onClick(secondary as ViewGroup)
            return
        }
    }

    companion object {
        /**
         * Volatile so the unsynchronized first read in getInstance sees a fully built instance.
         */
        @Volatile
        @JvmField
        var instance: h1_2? = null

        @JvmField
        var registry: Registry? = null

        /**
         * Double-checked locking: the lock is taken only while no instance exists, and the second
         * null check stops two threads from both creating one.
         */
        @JvmStatic
        fun getInstance(): h1_2 {
            return instance ?: synchronized(h1_2::class.java) {
                instance ?: h1_2(0).also { instance = it }
            }
        }

        /**
         * Keeps only the top and bottom overlays, in input order, and skips any other overlay
         * kind; an empty array yields an empty list. The delegate argument is unused.
         */
        @JvmStatic
        @Throws(NoSuchFieldException::class, JSONException::class)
        fun parseOverlays(delegate: h1_2, overlays: JSONArray): ArrayList<Any?> {
            val arrayList = ArrayList<Any?>()
            var i = 0
            while (true) {
                if (i >= overlays.length()) {
                    return arrayList
                }
                val overlay = OverlayKind.fromValue(overlays.getString(i))
                if (overlay == OverlayKind.TOP_OVERLAYS) {
                    arrayList.add(OverlayKind.TOP_OVERLAYS)
                } else if (overlay == OverlayKind.BOTTOM_OVERLAYS) {
                    arrayList.add(OverlayKind.BOTTOM_OVERLAYS)
                }
                i++
            }
        }

        @JvmStatic
        @Throws(NoSuchFieldException::class)
        fun parseImmersiveMode(delegate: h1_2, immersiveMode: String?): UiMode {
            return when (UiMode.fromValue(immersiveMode)) {
                UiMode.LEAN_BACK -> {
                    UiMode.LEAN_BACK
                }
                UiMode.IMMERSIVE -> {
                    UiMode.IMMERSIVE
                }
                UiMode.IMMERSIVE_STICKY -> {
                    UiMode.IMMERSIVE_STICKY
                }
                UiMode.EDGE_TO_EDGE -> {
                    UiMode.EDGE_TO_EDGE
                }
                else -> UiMode.EDGE_TO_EDGE
            }
        }

        @JvmStatic
        @Throws(NoSuchFieldException::class, JSONException::class)
        fun parseSystemBarAppearance(delegate: h1_2, system_bar_appearance: JSONObject): SystemChromeStyle {
            return SystemChromeStyle(
                if (!system_bar_appearance.isNull("statusBarColor")) system_bar_appearance.getInt("statusBarColor") else null,
                if (!system_bar_appearance.isNull("statusBarIconBrightness")) IconBrightness.fromValue(system_bar_appearance.getString("statusBarIconBrightness")) else null,
                if (!system_bar_appearance.isNull("systemStatusBarContrastEnforced")) system_bar_appearance.getBoolean("systemStatusBarContrastEnforced") else null,
                if (!system_bar_appearance.isNull("systemNavigationBarColor")) system_bar_appearance.getInt("systemNavigationBarColor") else null,
                if (!system_bar_appearance.isNull("systemNavigationBarIconBrightness")) IconBrightness.fromValue(system_bar_appearance.getString("systemNavigationBarIconBrightness")) else null,
                if (!system_bar_appearance.isNull("systemNavigationBarDividerColor")) system_bar_appearance.getInt("systemNavigationBarDividerColor") else null,
                if (!system_bar_appearance.isNull("systemNavigationBarContrastEnforced")) system_bar_appearance.getBoolean("systemNavigationBarContrastEnforced") else null
            )
        }

        @JvmStatic
        fun addCrashlyticsHeaders(request: GetRequest, requestData: SettingsRequestData) {
            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", requestData.appId)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.4.2")
            putHeader(request, "Accept", "application/json")
            putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", requestData.deviceModel)
            putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", requestData.osBuildVersion)
            putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", requestData.osDisplayVersion)
            putHeader(
                request,
                "X-CRASHLYTICS-INSTALLATION-ID",
                (requestData.installIdProvider as InstallationIdProvider).fetchIds().installationId
            )
        }

        @JvmStatic
        fun putHeader(request: GetRequest, key: String?, value: String?) {
            if (value != null) {
                (request.headers as HashMap<Any?, Any?>).put(key, value)
            }
        }

        @JvmStatic
        fun buildQueryParams(requestData: SettingsRequestData): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()
            map["build_version"] = requestData.buildVersion
            map["display_version"] = requestData.displayVersion
            map["source"] = requestData.source.toString()
            val instanceId = requestData.instanceId
            if (!TextUtils.isEmpty(instanceId)) {
                map["instance"] = instanceId
            }
            return map
        }
    }
}
