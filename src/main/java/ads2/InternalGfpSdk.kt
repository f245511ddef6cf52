/*
 * Keeps the SDK's state in one process-wide object and runs its startup and initialization.
 * initialize first starts the SDK if needed, which saves a context and requires a non-blank
 * publisher code. It then queues the listener when a request is already pending, answers at once
 * when already initialized, or marks a request and starts initSdk's background task chain.
 * handleInitResponse turns a response into a MessageResult: it fails on an error, or else records
 * the timestamp, caches API results, sets the crash-report flag and phase, and hands provider data
 * to matching adapters. Every event goes through logEvent, which records nothing while eventSink
 * is null.
 */
package ads2

import android.content.Context
import android.os.Bundle
import app.adapter.ProviderType
import app.common.EventTrackingParser
import app.platform.ConsumerStub
import app.util.UserAgentProvider
import callbacks.ContextCallback
import com.naver.gfpsdk.internal.InitializationResponse
import ad.view.OnInitializationCompleteListener
import concurrency.TaskExecutors
import concurrency.addCallback
import publisher.PublisherConfig
import integration.ObjectDispatcher as InitContinuation
import delegates.ValueDelegate
import diagnostics.FlagsListener
import diagnostics.LogLevel
import diagnostics.PhaseConfig
import events.Event
import events.EventSink
import flags.NasFlags
import org.json.JSONObject
import appcontext.AppContextHolder as MathUtils
import app.dispatch2.TaskCallable as CacheTask
import java.util.ArrayList

internal object InternalGfpSdk {
    val logTag = InternalGfpSdk::class.java.simpleName

    var appContext: Context? = null
    var eventSink: EventSink? = null
    /**
     * Set only by startSdk, after the publisher-code check passes, so a failed check leaves it
     * false and the next call tries again.
     */
    var started = false
    var userId: String? = null
    var initRequested = false
    var initialized = false
    var initTimestamp: Long = 0

    /**
     * Listeners are appended without a duplicate check, so one passed twice is stored twice.
     */
    val pendingCallbacks = ArrayList<OnInitializationCompleteListener>()
    var flagsListener: FlagsListener? = null
    var phaseConfig: PhaseConfig? = null

    val scheduler = ConsumerStub(22)

    val userProperties: UserProperties by ValueDelegate(
        UserProperties(null, 0, null, null, null, emptyMap(), UserAgentProvider(), emptyMap(), null, null, null)
    )

    val sdkProperties: AdConfig by ValueDelegate(AdConfig())

    // The callers' names for the SDK properties.
    @JvmName("sdkPropertiesOf")
    fun getSdkProperties(): AdConfig = sdkProperties

    fun getSdkProperties2(): AdConfig = sdkProperties

    fun getConfig(): AdConfig = sdkProperties

    fun initSdk(context: Context) {
        logEvent(
            "sdk.initialize",
            mapOf(
                "publisherCd" to PublisherConfig.current.publisherCode()
            )
        )
        EventTrackingParser.call(com.zenvitec.selberen.benefit.interactor.DispatchCallable(7))
            .continueWith(InitContinuation(12), TaskExecutors.backgroundExecutor)
            .addCallback(ContextCallback(context))
    }

    /**
     * Synchronized so the check and set of initRequested happen together, and two concurrent calls
     * cannot both launch initSdk.
     */
    @Synchronized
    fun initialize(context: Context, listener: OnInitializationCompleteListener?) {
        if (!started) {
            io.sentry.config.a_2.a0(LogLevel.INFO, logTag, "InternalGfpSdk is not started.")
            startSdk(context)
        }
        // Checked before initialized, so while a request is pending, listeners are queued rather
        // than answered.
        if (initRequested) {
            if (listener != null) {
                pendingCallbacks.add(listener)
            }
            return
        }
        if (initialized) {
            listener?.onInitializationComplete(MessageResult(true, "GFP SDK is initialized."))
            return
        }
        initRequested = true
        if (listener != null) {
            pendingCallbacks.add(listener)
        }
        initSdk(context)
        // Runs as soon as initSdk has started its task chain, not after that chain finishes.
        MathUtils.getInstance().initialize(context)
    }

    fun failInit(message: String): MessageResult {
        logEvent(
            "sdk.initialize.failure",
            mapOf("message" to message)
        )
        return MessageResult(false, message)
    }

    fun handleInitResponse(response: InitializationResponse, isApiResult: Boolean): MessageResult? {
        // An error ends the method at once; message "timeout" with code 3 gives "timeout. [3]".
        response.error?.let {
            return failInit("${it.message}. [${it.code}]")
        }
        initTimestamp = response.lastTimestamp
        // Only responses flagged as API results are cached; passing false skips the write.
        if (isApiResult) {
            io.sentry.config.a_2.g0(logTag, "Cache init response.")
            EventTrackingParser.call(CacheTask(response, 11))
        }
        val logConfig = response.logConfig
        // A missing logConfig counts as crash reporting off.
        val crashReportEnable = logConfig?.crashReportEnable ?: false

        logEvent(
            "sdk.initialize.success",
            mapOf(
                "isApiResult" to isApiResult,
                "providers" to JSONObject().apply {
                    response.providers.forEach {
                        // JSONObject.put replaces an existing key, so two providers of one type
                        // log only the last initPlaceId.
                        put(it.type, it.initPlaceId)
                    }
                },
                "crashReportEnable" to crashReportEnable,
                "lastTimestamp" to response.lastTimestamp
            )
        )

        if (flagsListener != null) {
            val bundle = Bundle().apply {
                putBoolean("com.naver.gfpsdk.CRASH_DETECTOR_ENABLED", crashReportEnable)
            }
            // Throws IllegalStateException out of this method if NasFlags has not been
            // initialized.
            synchronized(NasFlags.lock) {
                if (!NasFlags.initialized) {
                    throw IllegalStateException("NasFlags is not initialized.")
                }
                NasFlags.flags.putAll(bundle)
            }
        }

        // Replaced on every successful response, so one with crash reporting off clears an earlier
        // phase.
        phaseConfig = if (crashReportEnable) {
            PhaseConfig(mapOf("GFP_PHASE" to "real"))
        } else {
            null
        }

        val providers = response.providers
        // Hand each provider's data to the registered adapter of the same provider type, if any.
        providers.forEach { data ->
            val match = AdProviderRegistry.adapters.firstOrNull { adapter ->
                ProviderType.values().find { it.name.equals(data.type, true) } == adapter.providerType
            }
            // Only the first adapter whose type matches gets the data, and a later provider of the
            // same type overwrites it.
            match?.providerData = data
        }
        return MessageResult(true, "GFP SDK is initialized.")
    }

    fun logEvent(category: String, map: Map<String, Any?>) {
        eventSink?.record(Event("gfp", category, map, "", 16))
    }

    fun startSdk(context: Context) {
        if (!started) {
            logEvent(
                "sdk.startup",
                mapOf("userId" to userId)
            )
            // Keeps the application context, falling back to the given context when that is null.
            appContext = context.applicationContext ?: context
            // Throws after the startup event has been logged but before started is set.
            check(!PublisherConfig.current.publisherCode().isBlank()) {
                "com.naver.gfpsdk.PUBLISHER_CD metadata must have a string value."
            }
            started = true
        }
    }
}
