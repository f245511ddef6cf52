/*
 * Gathers many unrelated callback roles into one class. Each constructor fixes kind and usually
 * puts in target the object its role works on. Each interface method then casts target to the type
 * it needs, so calling a method whose role does not match target fails with a ClassCastException.
 * Roles include a reflection declaration visitor that builds callable references, a MediaCodec
 * input queue, media load and video frame listeners, Flutter method-call handlers, MRAID web view
 * events and signal-collection web view init callbacks. Among the methods, only onMethodCall reads
 * kind; the rest depend on target alone.
 */
package app.ads

import adconfig.AdFlags
import adevents.SignalEvents
import adformat.AdFormatType
import adlog.AdLogger
import adruntime.AdRuntime
import adview.AdWebView
import adview.WebViewEvents
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.room.EmptyResultSetException
import callables.CallableOwner
import callables.FunctionRef
import callables.MutablePropertyRef0
import callables.MutablePropertyRef1
import callables.MutablePropertyRef2
import callables.PropertyRef0
import callables.PropertyRef1
import callables.PropertyRef2
import channel.CallChannel
import channel.CallHandler
import channel.CallRequest
import channel.CallResult
import channel.JsonCallCodec
import channel.JsonPayloadCodec
import codec.InputBufferQueue
import com.google.android.gms.internal.ads.Pw
import com.google.android.gms.internal.ads.ki
import com.google.android.gms.internal.ads.v6_2
import com.google.android.gms.internal.ads.y6_2
import com.google.gson.internal.l_2
import crashutil.CallSink
import crashutil.StreamUtils
import crypto.CryptoData
import decl.ClassDecl
import decl.ConstructorDecl
import decl.DeclVisitor
import decl.FunctionDecl
import decl.PackageFragmentDecl
import decl.PackageViewDecl
import decl.TypeAliasDecl
import decl.TypeParamDecl
import decl.ValueParamDecl
import declimpl.GetterDecl
import declimpl.PropertyDecl
import declimpl.ReceiverParamDecl
import declimpl.SetterDecl
import download.LoadCompletion
import emitters.Emitter
import engine.Messenger
import enumutil.EnumOrdinals
import events.VideoEventDispatcher
import functions.ArrayFunction
import functions.TripleFunction
import handlers.HandlerBridge
import imaging.CompressOptions
import loader.LoadCallback
import loader.LoadRunner
import loader.LoadTask
import loadstate.LoaderState
import localization.LocaleResources
import media.Checks
import media.MediaHandle
import media.TimeUnits
import messaging.BasicChannel
import moduledecl.ModuleDecl
import mraid.ControllerTask
import mraid.MraidController
import mraid.MraidMappings
import mraidcommands.MraidCommandNames
import mraidlog.MraidLog
import navigation.SimpleHandler
import org.json.JSONException
import org.json.JSONObject
import plugin.ChannelReply
import plugins.ProcessTextBinding
import processtext.TextProcessor
import profile.InstallCallback
import reflecterror.ReflectionFailure
import retry.RetryDecision
import rxsource.EmitterSource
import storage.FileStore
import text.TextMatch
import timeline.TimeRange
import timeline.TimelineState
import uriutil.UriQuery
import video.FrameListener
import video.SurfaceVideoRenderer
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ConcurrentModificationException
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger

/**
 * One handler type serving many callback roles; [kind] selects the role an instance plays
 * and [target] holds the object that role works on.
 */
open class MultiCallbackHandler :
    Pw,
    InputBufferQueue,
    DeclVisitor,
    InstallCallback,
    WebViewEvents,
    EmitterSource,
    ArrayFunction,
    l_2,
    CallHandler,
    LoadCallback,
    FrameListener {

    /**
     * Set once by a constructor. onMethodCall treats 19 and 20 as special and handles every other
     * value as the ProcessText case.
     */
    @JvmField
    val kind: Int

    /**
     * Stays null after the (kind, flag) constructor and after the Messenger constructor with kind
     * 23, unless assigned from outside.
     */
    @JvmField
    var target: Any? = null

    /**
     * The flag argument is ignored.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Fixes kind at 17 and keeps only the media handle; apiListener is not stored.
     */
    constructor(handle: MediaHandle, apiListener: com.google.android.gms.common.api.internal.i_2) {
        kind = 17
        target = handle
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        target = value
    }

    /**
     * Kind 3. Every function and property reference built by the visitor methods is bound to this
     * owner.
     */
    constructor(container: CallableOwner) {
        kind = 3
        target = container
    }

    /**
     * Kind 23 attaches a HandlerBridge around this instance to a scribe channel and does not keep
     * the channel. Kind 24 keeps a system BasicChannel in target. Any other kind keeps the
     * navigation channel in target and gives it a SimpleHandler.
     */
    constructor(messenger: Messenger, kind: Int) {
        this.kind = kind
        when (kind) {
            23 -> {
                val handler = HandlerBridge(this, 19)
                CallChannel(messenger, "flutter/scribe", JsonCallCodec.instance, null).setHandler(handler)
            }
            24 -> target = BasicChannel(messenger, "flutter/system", JsonPayloadCodec.instance, null)
            else -> {
                val handler = SimpleHandler(14)
                val channel = CallChannel(messenger, "flutter/navigation", JsonCallCodec.instance, null)
                target = channel
                channel.setHandler(handler)
            }
        }
    }

    /**
     * Kind 4. target becomes the Crashlytics settings JSON file in the store's files directory,
     * which readCachedSettings later reads.
     */
    constructor(fileStore: FileStore) {
        kind = 4
        target = File(fileStore.filesDir as File, "com.crashlytics.settings.json")
    }

    /**
     * Kind 27 starts an AtomicInteger counter at 0; every other kind gets an empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            27 -> target = AtomicInteger(0)
            else -> target = HashSet<Any?>()
        }
    }

    /**
     * Wraps the descriptor in a FunctionRef bound to the CallableOwner in target. Constructors,
     * getters and setters are forwarded here too, and data is ignored.
     */
    override fun visitFunction(descriptor: FunctionDecl, data: Any?): Any? {
        return FunctionRef(target as CallableOwner, descriptor)
    }

    /**
     * Invokes the no-argument Constructor held in target. InstantiationException is rethrown as
     * RuntimeException. InvocationTargetException is rethrown as RuntimeException carrying the
     * constructor's own exception as cause. IllegalAccessException becomes an AssertionError.
     */
    override fun B(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke " + constructor + " with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke " + constructor + " with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * Looks up a string resource by name. When a language code is given, it builds a context whose
     * configuration copies the current one with that locale, so the lookup returns the localized
     * text. getIdentifier returns 0 when no such resource exists, and the method then returns
     * null.
     */
    open fun getLocalizedString(name: String, languageCode: String?): String? {
        val resources = target as LocaleResources
        var context: Context = resources.context
        if (languageCode != null) {
            val locale = LocaleResources.localeFromString(languageCode)
            val configuration = Configuration(resources.context.resources.configuration)
            configuration.setLocale(locale)
            context = resources.context.createConfigurationContext(configuration)
        }
        // The package name always comes from the base context, so a locale-specific context still
        // searches the app's own package.
        val packageName = resources.context.packageName
        val identifier = context.resources.getIdentifier(name, "string", packageName)
        return if (identifier != 0) context.resources.getString(identifier) else null
    }

    /**
     * Sets only the seekable flag and leaves duration and the other flags as they were.
     */
    open fun markNotSeekable() {
        val state = target as TimelineState
        state.isSeekable = false
        state.refresh()
    }

    /**
     * The duration is end minus start in microseconds, passed through TimeUnits.usToMs. For
     * example, start 0 and end 5_000_000 feed 5_000_000 to usToMs and leave the state seekable and
     * not dynamic.
     */
    open fun applyTimeRange(range: TimeRange) {
        val startUs = range.startUs
        val endUs = range.endUs
        val durationMs = TimeUnits.usToMs(endUs - startUs)
        val state = target as TimelineState
        state.durationMs = durationMs
        // -9223372036854775807L marks an unset end time.
        state.isSeekable = !(endUs == -9223372036854775807L)
        state.isDynamic = endUs == -9223372036854775807L
        state.isPlaceholder = false
        // Called after all four fields are set, so refresh sees the full update.
        state.refresh()
    }

    /**
     * Format 0 selects PNG and any other value JPEG. use closes the stream whether compress
     * returns or throws.
     */
    open fun compressTo(stream: OutputStream, options: CompressOptions) {
        stream.use {
            val format = options.format
            val quality = options.quality
            if (format == 0) {
                (target as Bitmap).compress(Bitmap.CompressFormat.PNG, quality, it)
            } else {
                (target as Bitmap).compress(Bitmap.CompressFormat.JPEG, quality, it)
            }
        }
    }

    /**
     * Returns the JSON parsed from the file in target. It returns null when the file is missing,
     * cannot be read or does not hold valid JSON; those failures are logged and not rethrown. Log
     * levels 3 and 2 are Log.DEBUG and Log.VERBOSE.
     */
    open fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var settings: JSONObject? = null
        var stream: FileInputStream? = null
        try {
            val file = target as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(file)
            val text = StreamUtils.readText(stream)
            settings = JSONObject(text)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Runs on every path, including the early return for a missing file, where stream is
            // still null.
            StreamUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
        return settings
    }

    /**
     * The offset is always 0, so the encrypted data has to start at the beginning of the buffer.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoData: CryptoData, presentationTimeUs: Long, flags: Int) {
        val cryptoInfo: MediaCodec.CryptoInfo = cryptoData.frameworkCryptoInfo
        (target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
    }

    /**
     * Unpacks exactly three values and passes them in order to the TripleFunction in target. Any
     * other length throws IllegalArgumentException naming the size, and a non-array argument fails
     * the cast.
     */
    override fun apply(values: Any?): Any? {
        val array = values as Array<*>
        if (array.size != 3) {
            throw IllegalArgumentException("Array of size 3 expected but got " + array.size)
        }
        val first = array[0]
        val second = array[1]
        val third = array[2]
        return (target as TripleFunction).combine(first, second, third)
    }

    /**
     * Like the secure variant, this always queues from offset 0.
     */
    override fun queueInputBuffer(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Forwards the error code to the listener of the web view reached through the MRAID
     * controller's callbacks; nothing happens when no listener is set.
     */
    override fun onLoadError(errorCode: Int) {
        val callbacks = (target as MraidController).callbacks
        val listener = (callbacks.a as AdWebView).listener
        if (listener != null) {
            listener.onError(errorCode)
        }
    }

    /**
     * Queue calls go straight to MediaCodec and nothing is held here, so this method does no work;
     * flush, start and shutdown below do none either.
     */
    override fun waitUntilQueued() {}

    /**
     * Counts dispatch and extension receivers, which gives 0 to 2, and picks the plain or mutable
     * reference class with that arity. For example, a mutable extension property declared inside a
     * class has both receivers, so the count is 2 and the result is MutablePropertyRef2.
     */
    override fun visitProperty(descriptor: PropertyDecl, data: Any?): Any? {
        val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) +
            (if (descriptor.extensionReceiver != null) 1 else 0)
        val mutable = descriptor.isMutable
        val container = target as CallableOwner
        if (mutable) {
            if (receiverCount == 0) {
                return MutablePropertyRef0(container, descriptor)
            }
            if (receiverCount == 1) {
                return MutablePropertyRef1(container, descriptor)
            }
            if (receiverCount == 2) {
                return MutablePropertyRef2(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return PropertyRef0(container, descriptor)
            }
            if (receiverCount == 1) {
                return PropertyRef1(container, descriptor)
            }
            if (receiverCount == 2) {
                return PropertyRef2(container, descriptor)
            }
        }
        throw ReflectionFailure("Unsupported property: " + descriptor, 1)
    }

    override fun onLoadCanceled(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {}

    override fun flush() {}

    /**
     * Reads LoaderState.ready while holding its lock, then acts after releasing it. If not ready,
     * the pending result fails with an IOException wrapping a ConcurrentModificationException;
     * otherwise the completion finishes. A null target skips both.
     */
    override fun onLoadCompleted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val completion = target as LoadCompletion?
        if (completion != null) {
            val ready = synchronized(LoaderState.lock) {
                LoaderState.ready
            }
            if (!ready) {
                val e = IOException(ConcurrentModificationException())
                completion.result.fail(e)
            } else {
                completion.complete()
            }
        }
    }

    /**
     * Requires the renderer to already have a surface. When the dispatcher has a handler, it posts
     * a task built from the dispatcher, the surface and the current elapsed realtime.
     * renderedFirstFrame is set whether or not anything was posted.
     */
    override fun onFirstFrame() {
        val renderer = target as SurfaceVideoRenderer
        Checks.requireNonNull(renderer.surface)
        val surface = renderer.surface
        val dispatcher: VideoEventDispatcher = renderer.eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(com.facebook.appevents.internal.a_2(dispatcher, surface, elapsedRealtime, 2))
        }
        renderer.renderedFirstFrame = true
    }

    /**
     * A constructor becomes a function reference in the same way as a function.
     */
    override fun visitConstructor(descriptor: ConstructorDecl, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    /**
     * Classes, value, type and receiver parameters, modules, package fragments and views, and type
     * aliases produce no callable reference, so they all return null.
     */
    override fun visitClass(descriptor: ClassDecl, data: Any?): Any? {
        return null
    }

    override fun visitPropertyGetter(descriptor: GetterDecl, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun visitValueParameter(descriptor: ValueParamDecl, data: Any?): Any? {
        return null
    }

    override fun visitModule(descriptor: ModuleDecl, data: Any?): Any? {
        return null
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Handles a failed signal-collection web view init. It reports the error, then logs an sgf
     * event with the reason, banner format and current retry number. A retry happens only if the
     * store's Boolean for Z8 is true, the web view is not ready yet, and the count before
     * incrementing is below the Int for a9. With that limit at 3, counts 0, 1 and 2 retry and the
     * fourth failure does not.
     */
    override fun o(e: Throwable) {
        AdRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", e)
        val pairs = arrayOfNulls<Pair<String, String?>>(6)
        val generator = target as SignalGenerator
        val logger = generator.eventLogger
        pairs[0] = Pair("sgf_reason", e.message)
        pairs[1] = Pair("se", "query_g")
        pairs[2] = Pair("ad_format", AdFormatType.BANNER.name)
        pairs[3] = Pair("rtype", Integer.toString(6))
        pairs[4] = Pair("scar", "true")
        val retryCount: AtomicInteger = generator.initRetryCount
        pairs[5] = Pair("sgi_rn", Integer.toString(retryCount.get()))
        SignalEvents.log(logger, "sgf", pairs)
        AdLogger.warn("Failed to initialize webview for loading SDKCore. ", e)
        val enabledFlag: v6_2 = y6_2.Z8
        val flags = AdFlags.instance
        if ((flags.store.get(enabledFlag) as Boolean) && !generator.webViewReady.get()) {
            val attempt = retryCount.getAndIncrement()
            val limitFlag: v6_2 = y6_2.a9
            if (attempt < (flags.store.get(limitFlag) as Int)) {
                generator.retryWebViewInit()
            }
        }
    }

    override fun onAdClicked() {
        val listener = ((target as MraidController).callbacks.a as AdWebView).listener
        if (listener != null) {
            listener.onAdClicked()
        }
    }

    /**
     * Posts a ControllerTask built with 0 to the controller instead of acting inline.
     */
    override fun onAdLoaded() {
        val controller = target as MraidController
        controller.post(ControllerTask(controller, 0))
    }

    /**
     * Method names other than the ones served get notImplemented. When the plugin's c or the
     * binding's processor is null, the call receives no reply at all.
     */
    override fun onMethodCall(call: CallRequest, result: CallResult) {
        when (kind) {
            19 -> {
                // Only checks the type of target; a call with kind 19 never answers result.
                target as CallSink
                return
            }
            20 -> {
                val plugin = target as ki
                if ((plugin.c as MultiCallbackHandler?) != null) {
                    val method = call.method
                    if (method != "Localization.getStringResource") {
                        (result as ChannelReply).notImplemented()
                    } else {
                        val arguments = call.arguments as JSONObject
                        try {
                            val key = arguments.getString("key")
                            // The locale is optional. A missing key throws JSONException, which
                            // becomes an error reply.
                            val locale = if (arguments.has("locale")) arguments.getString("locale") else null
                            val value = (plugin.c as MultiCallbackHandler).getLocalizedString(key, locale)
                            (result as ChannelReply).success(value)
                        } catch (e: JSONException) {
                            val message = e.message
                            (result as ChannelReply).error("error", message, null)
                        }
                    }
                }
                return
            }
            else -> {
                val binding = target as ProcessTextBinding
                if ((binding.processor as TextProcessor?) != null) {
                    val method = call.method
                    val arguments = call.arguments
                    if (method != "ProcessText.processTextAction") {
                        if (method != "ProcessText.queryTextActions") {
                            (result as ChannelReply).notImplemented()
                        } else {
                            try {
                                val actions = (binding.processor as TextProcessor).queryActions()
                                (result as ChannelReply).success(actions)
                            } catch (e: IllegalStateException) {
                                val message = e.message
                                (result as ChannelReply).error("error", message, null)
                            }
                        }
                    } else {
                        try {
                            // Arguments arrive as a list of id, text and readOnly in that order.
                            // Only IllegalStateException is turned into an error reply here.
                            val list = arguments as ArrayList<*>
                            val id = list[0] as String
                            val text = list[1] as String
                            val readOnly = list[2] as Boolean
                            (binding.processor as TextProcessor).processAction(id, text, readOnly, result as ChannelReply)
                        } catch (e: IllegalStateException) {
                            val message = e.message
                            (result as ChannelReply).error("error", message, null)
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Maps the code to its name for logging; codes without a name, such as 9, log an empty
     * message. Codes 6, 7 and 8 log as errors with data as the throwable, and the rest log at
     * debug. The code is then passed to the receiver in target.
     */
    override fun onInstallResult(code: Int, data: Any?) {
        val message: String
        when (code) {
            1 -> message = "RESULT_INSTALL_SUCCESS"
            2 -> message = "RESULT_ALREADY_INSTALLED"
            3 -> message = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> message = "RESULT_NOT_WRITABLE"
            5 -> message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> message = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> message = "RESULT_IO_EXCEPTION"
            8 -> message = "RESULT_PARSE_EXCEPTION"
            10 -> message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> message = ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun visitTypeParameter(descriptor: TypeParamDecl, data: Any?): Any? {
        return null
    }

    override fun visitPackageFragment(descriptor: PackageFragmentDecl, data: Any?): Any? {
        return null
    }

    /**
     * Fails the pending result with the error if there is one, and never asks for a retry,
     * whatever errorCount is.
     */
    override fun onLoadError(
        loadable: LoadTask,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int,
    ): RetryDecision {
        val completion = target as LoadCompletion?
        if (completion != null) {
            completion.result.fail(error)
        }
        return LoadRunner.noRetry
    }

    override fun setParameters(bundle: Bundle) {
        (target as MediaCodec).setParameters(bundle)
    }

    override fun shutdown() {}

    override fun start() {}

    override fun visitPackageView(descriptor: PackageViewDecl, data: Any?): Any? {
        return null
    }

    /**
     * For mraid URLs, it walks the codes from EnumOrdinals.codes(8) and keeps the first one whose
     * name matches the host. The ordinal of the resolved code indexes MraidMappings.commands to
     * choose the action, and mapped values 3, 4 and 8 report an unsupported command. URLs with
     * other schemes skip all of this.
     */
    override fun onUrlRequested(uri: Uri) {
        val isMraid = uri.scheme == "mraid"
        var command = 0
        if (isMraid) {
            val controller = target as MraidController
            val host = uri.host
            for (code in EnumOrdinals.codes(8)) {
                if (TextMatch.matches(MraidCommandNames.nameOf(code), host)) {
                    command = code
                    break
                }
            }
            // Unmatched hosts fall back to the last command code.
            val resolved = if (command == 0) 8 else command
            val params = UriQuery.parameters(uri)
            when (MraidMappings.commands[EnumOrdinals.ordinal(resolved)]) {
                1 -> {
                    controller.open(params)
                    return
                }
                2 -> {
                    controller.close()
                    return
                }
                3, 4, 8 -> {
                    controller.reportError(" is not supported MRAID command." + uri.host, 8)
                    return
                }
                5 -> {
                    controller.expand(params)
                    return
                }
                6 -> {
                    controller.resize(params)
                    return
                }
                7 -> {
                    // Opening is only forwarded; nothing happens if the web view has no listener.
                    val listener = (controller.callbacks.a as AdWebView).listener
                    if (listener == null) {
                        return
                    }
                    listener.onAdOpened()
                    return
                }
                else -> return
            }
        }
        MraidLog.counter
        io.sentry.config.a_2.h0("i", " is not supported scheme." + uri.scheme)
    }

    /**
     * Each call reports a single dropped frame, with 0 passed as the first argument.
     */
    override fun onFrameDropped() {
        (target as SurfaceVideoRenderer).updateDroppedFrames(0, 1)
    }

    override fun visitReceiverParameter(descriptor: ReceiverParamDecl, data: Any?): Any? {
        return null
    }

    override fun visitTypeAlias(descriptor: TypeAliasDecl, data: Any?): Any? {
        return null
    }

    override fun visitPropertySetter(descriptor: SetterDecl, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    /**
     * Runs the Callable in target synchronously on the subscribing thread and emits its value.
     * Only EmptyResultSetException is turned into onError; any other exception propagates out of
     * subscribe.
     */
    override fun subscribe(emitter: Emitter) {
        try {
            emitter.onSuccess((target as Callable<*>).call())
        } catch (e: EmptyResultSetException) {
            emitter.onError(e)
        }
    }

    /**
     * The success counterpart of o. When the store's Boolean for Z8 is true, it logs an sgs event
     * with the same tags minus the reason and marks the web view ready, which stops later o calls
     * from retrying. When it is false, the ready state is left as it was.
     */
    override fun zzb(o: Any?) {
        AdLogger.debug("Initialized webview successfully for SDKCore.")
        val enabledFlag: v6_2 = y6_2.Z8
        if (AdFlags.instance.store.get(enabledFlag) as Boolean) {
            val pairs = arrayOfNulls<Pair<String, String?>>(5)
            val generator = target as SignalGenerator
            val logger = generator.eventLogger
            pairs[0] = Pair("se", "query_g")
            pairs[1] = Pair("ad_format", AdFormatType.BANNER.name)
            pairs[2] = Pair("rtype", Integer.toString(6))
            pairs[3] = Pair("scar", "true")
            pairs[4] = Pair("sgi_rn", Integer.toString(generator.initRetryCount.get()))
            SignalEvents.log(logger, "sgs", pairs)
            generator.webViewReady.set(true)
        }
    }
}
