/*
 * Packs three untyped slots and a type code into one Runnable, so a single class can post many
 * unrelated jobs. These include completing Tasks with config or messaging results, queueing
 * performance metrics, finishing background work, relaying playback, DRM and load events,
 * persisting non-fatal crash events, wiring RTSP channels, measuring ad view geometry and sending
 * cached Sentry envelopes. The constructors only fill mOwner, mArgument, mExtra and mType. run()
 * then casts the slots to whatever its branch expects. A mismatch between the type code and the
 * stored objects is therefore only caught at run time, as a ClassCastException or
 * NullPointerException, not when the job is posted.
 */
package app.dispatch

import adview.AdViewController

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.d_2
import androidx.fragment.app.j
import androidx.fragment.app.u0_2
import androidx.fragment.app.z0_2
import androidx.media3.common.b_2

import callbacks.EventCall

import collect.FrozenList
import collect.FrozenListBuilder

import collector.PlaybackCollector

import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.naver.ads.ui.CtaTextView

import components.ComponentContainer

import config.ConfigComponent
import config.ConfigInstance
import config.CoordinatePair
import config.PersonalizationHandler
import config.SetDefaultsCallable

import configstore.ConfigContainer

import crash.CrashCore

import crashmeta.EventMetadata

import defaults.DefaultsBuilder

import drm.DrmEventSource
import drm.DrmEventTarget

import events.SourceEvent

import exo.DecoderReuse
import exo.ExoComponentListener
import exo.ExoDrmRelay
import exo.ExoListenerRelay

import inject.ComponentProvider

import io.sentry.SendCachedEnvelopeFireAndForgetIntegration
import io.sentry.j1_2
import io.sentry.z1

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

import keys.KeyHandler

import load.LoadInfo

import measurement.AnalyticsConnector
import measurement.AnalyticsConnectorImpl

import media.PeriodInfo

import metrics.GaugeRecord
import metrics.Metric
import metrics.NetworkRecord
import metrics.ProcessState
import metrics.TraceRecord

import model.ObjectPair
import model.ObjectTriple

import perf.PerfTransport

import queue.PeriodQueueTracker

import relay.ListenerHolder

import remoteconfig.RemoteConfigPlugin

import rtsp.MessageSender
import rtsp.RtpChannel
import rtsp.RtspCallback
import rtsp.RtspPeriodLoader

import source.PeriodId
import source.SourceListener

import tuples.Duo

import webview.AdWebView

import work.ExecutionListener
import work.WorkProcessor
import work.WorkWrapper

import worklog.WorkLogger

import workspec.SettableResult
import workspec.WorkSpecs

import wrappers.DefaultsWrapper

// Runs one of several posted tasks; mType selects which one.
class DispatchRunnable : Runnable {

    /**
     * What mOwner, mArgument and mExtra hold depends entirely on mType; nothing checks them until
     * run() casts them for the chosen branch.
     */
    @JvmField
    val mOwner: Any?
    @JvmField
    val mArgument: Any?
    @JvmField
    val mType: Int
    @JvmField
    val mExtra: Any?

    constructor(
        owner: Any?,
        extra: Any?,
        task: TaskCompletionSource<*>?,
        type: Int
    ) {
        // This overload takes the extra value before the task and the type last, unlike the other
        // constructor; the task always lands in mArgument, where the Task-completing branches read
        // it.
        mOwner = owner
        mArgument = task
        mType = type
        mExtra = extra
    }

    constructor(
        owner: Any?,
        argument: Any?,
        type: Int,
        extra: Any?
    ) {
        // General overload with type before extra; all four values are stored as given.
        mOwner = owner
        mArgument = argument
        mType = type
        mExtra = extra
    }

    /**
     * Each code from 0 to 28 has its own branch; any other value, negative ones included, falls
     * through to the last branch, which treats the slots as a Sentry cached-envelope send.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (mType) {
            // Completes the Task with a ResultMap built from the plugin and app container; an
            // exception thrown while building it fails the Task instead of escaping to the
            // executing thread.
            0 -> {
                val source = mArgument as TaskCompletionSource<Any?>
                val app = mExtra as ComponentContainer?
                val plugin = mOwner as CorePlugin?
                try {
                    source.setResult(ResultMap(plugin, app))
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            // Cases 1, 2 and 3 differ only in which setter fills the metric: a trace, network or
            // gauge record. copyOnWrite() is called before the setter writes into
            // builder.instance, and the builder goes to the transport's queue together with the
            // process state.
            1 -> {
                val transport = mOwner as PerfTransport
                val builder = Metric.newBuilder()
                builder.copyOnWrite()
                Metric.setTrace(builder.instance as Metric, mArgument as TraceRecord?)
                transport.enqueue(builder, mExtra as ProcessState?)
            }
            2 -> {
                val transport = mOwner as PerfTransport
                val builder = Metric.newBuilder()
                builder.copyOnWrite()
                Metric.setNetwork(builder.instance as Metric, mArgument as NetworkRecord?)
                transport.enqueue(builder, mExtra as ProcessState?)
            }
            3 -> {
                val transport = mOwner as PerfTransport
                val builder = Metric.newBuilder()
                builder.copyOnWrite()
                Metric.setGauge(builder.instance as Metric, mArgument as GaugeRecord?)
                transport.enqueue(builder, mExtra as ProcessState?)
            }
            // Completes the Task with the properties of the config registered under "firebase",
            // plus a "parameters" entry parsed from all of its values; any exception on the way
            // fails the Task.
            4 -> {
                val app = mExtra as ComponentContainer
                val source = mArgument as TaskCompletionSource<Any?>
                try {
                    val config = (app.get(ConfigComponent::class.java) as ConfigComponent).get("firebase")
                    val properties = RemoteConfigPlugin.getConfigProperties(config)
                    // A copy is taken so that adding "parameters" leaves the map returned by
                    // getConfigProperties unchanged.
                    val result = HashMap<Any?, Any?>(properties)
                    result["parameters"] = RemoteConfigPlugin.parseParameters(config.getAll())
                    source.setResult(result)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            // Turns a map of defaults into string values before handing them to the config:
            // strings pass through, Long and Double use toString, Int is widened to Long first,
            // and null stays null. Entries of any other type are skipped without error, so {"a":
            // 3, "b": 2.5, "c": true} yields {"a": "3", "b": "2.5"}.
            5 -> {
                val defaults = mOwner as Map<*, *>
                val config = mExtra as ConfigInstance
                val source = mArgument as TaskCompletionSource<Any?>
                try {
                    val builder = DefaultsBuilder()
                    builder.values = HashMap()
                    for (entry in defaults.entries) {
                        val value = entry.value
                        if (value is String) {
                            val key = entry.key as String?
                            builder.values.put(key, value)
                            continue
                        }
                        if (value is Long) {
                            val key = entry.key as String?
                            builder.values.put(key, value.toString())
                            continue
                        }
                        // Widening first makes the Int 3 give "3", the same text a Long 3 gives.
                        if (value is Int) {
                            val key = entry.key as String?
                            builder.values.put(key, value.toLong().toString())
                            continue
                        }
                        if (value is Double) {
                            val key = entry.key as String?
                            builder.values.put(key, value.toString())
                            continue
                        }
                        // A null value still stores its key, mapped to null, rather than dropping
                        // the entry.
                        if (value == null) {
                            val key = entry.key as String?
                            builder.values.put(key, null)
                        }
                    }
                    val wrapper = DefaultsWrapper(builder)
                    val callable = SetDefaultsCallable(1, config, wrapper)
                    // Blocks until SetDefaultsCallable has run on the config's executor. A failure
                    // there, or Tasks.await refusing to block on the main thread, throws into the
                    // catch and fails the Task. The Task completes with null only after success.
                    Tasks.await(Tasks.call(config.executor, callable))
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            // reschedule starts as true, so an interrupted wait or a failed work result both end
            // up reporting that the work should be rescheduled.
            6 -> {
                var reschedule = true
                val processor = mOwner as WorkProcessor
                val future: Future<*>? = mArgument as SettableResult?
                val wrapper = mExtra as WorkWrapper?
                try {
                    // get() blocks until the work's result is set; its Boolean becomes the flag
                    // handed to every listener below.
                    reschedule = future!!.get() as Boolean
                } catch (e: InterruptedException) {
                    // keeps the default and reschedules
                } catch (e: ExecutionException) {
                    // keeps the default and reschedules
                }
                // Under the processor lock, the wrapper is removed only if it is still the very
                // instance registered for this id, so a newer wrapper registered under the same id
                // is left in place. Each listener then receives the id and the flag while the lock
                // is still held.
                synchronized(processor.lock) {
                    val id = WorkSpecs.generationalId(wrapper!!.spec)
                    val workSpecId = id.workSpecId
                    if (processor.getWrapper(workSpecId) === wrapper) {
                        processor.removeWrapper(workSpecId)
                    }
                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
                    )
                    for (listener in processor.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(id, reschedule)
                    }
                }
            }
            // Reads the required "enabled" argument: a missing key makes requireNonNull throw, and
            // a non-Boolean value fails the cast. Either way the Task fails, and otherwise it
            // completes with a ResultMap wrapping the messaging object from c().
            7 -> {
                val arguments = mExtra as Map<*, *>
                val source = mArgument as TaskCompletionSource<Any?>
                try {
                    val messaging = FirebaseMessaging.c()
                    val enabled = arguments["enabled"]
                    Objects.requireNonNull(enabled)
                    messaging.i(enabled as Boolean)
                    source.setResult(ResultMap(messaging))
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            // Logs a personalization assignment for the key only when all of these hold: an
            // analytics connector exists, the metadata and configs are both non-empty, the
            // metadata has an entry for the key, and that entry's choiceId is non-empty. Otherwise
            // the branch does nothing.
            8 -> {
                val handler = mOwner as PersonalizationHandler
                val key = mArgument as String?
                val container = mExtra as ConfigContainer
                val state = handler.state
                val connector = (state.second as ComponentProvider).get() as AnalyticsConnector?
                if (connector != null) {
                    val metadata = container.personalizationMetadata
                    if (metadata.length() >= 1) {
                        val configs = container.configs
                        if (configs.length() >= 1) {
                            val personalization = metadata.optJSONObject(key)
                            if (personalization != null) {
                                val choiceId = personalization.optString("choiceId")
                                if (choiceId.isNotEmpty()) {
                                    val assignments = state.third as Map<*, *>
                                    // The stored choiceId is checked and replaced under the map's
                                    // own lock, so concurrent runs for the same key and choice log
                                    // only once. A different choiceId replaces the stored one and
                                    // is logged again; the return exits run() entirely.
                                    synchronized(assignments) {
                                        if (choiceId == (state.third as Map<*, *>)[key]) {
                                            return
                                        }
                                        (state.third as MutableMap<Any?, Any?>)[key] = choiceId
                                    }
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", key)
                                    bundle.putString("arm_value", configs.optString(key))
                                    bundle.putString("personalization_id", personalization.optString("personalizationId"))
                                    // optString turns missing fields into empty strings, and a
                                    // missing armIndex becomes -1.
                                    bundle.putInt("arm_index", personalization.optInt("armIndex", -1))
                                    bundle.putString("group", personalization.optString("group"))
                                    val connectorImpl = connector as AnalyticsConnectorImpl
                                    connectorImpl.logEvent(bundle, "fp", "personalization_assignment")
                                    // A second event records the choiceId on its own under
                                    // "_fpid".
                                    val bundle1 = Bundle()
                                    bundle1.putString("_fpid", choiceId)
                                    connectorImpl.logEvent(bundle1, "fp", "_fpc")
                                }
                            }
                        }
                    }
                }
            }
            // Replaces the tracker's queue with the built periods. When the list is non-empty, its
            // first period becomes the playing period and mExtra the reading period; an empty list
            // leaves both unchanged.
            9 -> {
                val relay = mOwner as ExoListenerRelay
                val periods = (mArgument as FrozenListBuilder).build()
                val collector = relay.collector as PlaybackCollector
                val player = collector.player
                val tracker = collector.queueTracker
                tracker.periods = FrozenList.copyOf(periods)
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = periods.get(0) as PeriodId?
                    tracker.readingPeriod = mExtra as PeriodId
                }
                // The current period is computed only when none is set yet, from the player, the
                // new queue and the playing period. The tracker is then refreshed against the
                // player's current timeline in every case.
                if (tracker.currentPeriod as PeriodId? == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        player,
                        tracker.periods as FrozenList?,
                        tracker.playingPeriod as PeriodId?,
                        tracker.periodScratch as PeriodInfo?
                    )
                }
                tracker.updateFor(player.currentTimeline)
            }
            10 -> {
                // The pair carries the window index, which must be an Int, and the period id; both
                // go to the collector's session-error handler together with the exception.
                val collector = ((mOwner as ListenerHolder).target as ExoDrmRelay).collector as PlaybackCollector
                val pair = mArgument as Pair<*, *>
                collector.onSessionError(pair.first as Int, pair.second as PeriodId?, mExtra as Exception?)
            }
            // Takes one event time from the collector and sends event 1009 stamped with it,
            // carrying the b_2 and DecoderReuse values. Case 28 has the same shape, using 1017 and
            // 23.
            11 -> {
                val pair = mOwner as ObjectPair
                val player = (pair.second as ExoComponentListener).player
                val collector = player.collector
                val eventStamp = collector.generateEventTime()
                collector.sendEvent(
                    eventStamp,
                    1009,
                    EventCall(eventStamp, mArgument as b_2?, mExtra as DecoderReuse?, 25)
                )
            }
            // Persists the throwable in mArgument as a non-fatal "error" event, with mExtra's map
            // as metadata. It is skipped while an uncaught handler exists and its handling flag is
            // set. When no session is open, only a warning is logged.
            12 -> {
                val controller = (mOwner as CrashCore).controller
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val uncaughtHandler = controller.uncaughtHandler
                if (uncaughtHandler == null || !uncaughtHandler.handling.get()) {
                    // Integer division truncates to whole seconds, so 12,999 ms gives 12.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.currentSessionId()
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        val metadata = EventMetadata(sessionId, timestampSeconds, mExtra as Map<*, *>?)
                        val coordinator = controller.reportingCoordinator
                        val message = "Persisting non-fatal event for session " + sessionId
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        coordinator.persistEvent(mArgument as Throwable?, thread, "error", metadata, false)
                    }
                }
            }
            // Forwards the source's window index and period id with the exception to the target's
            // session-error handler.
            13 -> {
                val source = mOwner as DrmEventSource
                val windowIndex = source.windowIndex
                val periodId = source.periodId
                (mArgument as DrmEventTarget).onSessionError(windowIndex, periodId, mExtra as Exception?)
            }
            // Stores the transport string on the loader. If the channel has an interleaved data
            // listener, it is registered on the client's message channel under the channel's local
            // port and the period is marked interleaved. Preparation finishes in both cases.
            14 -> {
                val loader = (mOwner as RtspCallback).loader.owner as RtspPeriodLoader
                loader.transport = mArgument as String?
                val channel = mExtra as RtpChannel
                val interleavedBinaryDataListener = channel.interleavedBinaryDataListener
                val mediaPeriod = loader.mediaPeriod
                if (interleavedBinaryDataListener != null) {
                    val client = mediaPeriod.client
                    val localPort = channel.localPort
                    val messageChannel = client.messageChannel
                    messageChannel.listeners.put(localPort, interleavedBinaryDataListener)
                    mediaPeriod.interleavedActive = true
                }
                mediaPeriod.finishPrepare()
            }
            // Writes on the calling thread; any Exception from the output is caught, not only IO
            // errors.
            15 -> {
                val sender = mOwner as MessageSender
                val bytes = mArgument as ByteArray?
                try {
                    sender.output.write(bytes)
                } catch (e: Exception) {
                    // A write failure on a channel still open is told to its listener.
                    if (!sender.channel.closed) {
                        sender.channel.listener!!.onSendingFailed(bytes, e)
                    }
                }
            }
            // Coordinate order is swapped here: pair.second is passed before pair.first, with
            // false as the first argument and the KeyEvent's event time last.
            16 -> {
                val keyHandler = mOwner as KeyHandler
                val pair = mArgument as CoordinatePair
                keyHandler.handleKey(false, pair.second, pair.first, (mExtra as KeyEvent).eventTime)
            }
            // Measures four rectangles in screen pixels, converting each to dips on the geometry
            // object: the whole screen at the origin, the root view, the container and the ad web
            // view. Each view rect is its on-screen left/top plus its width/height, so a view at
            // (10, 200) sized 300x250 yields Rect(10, 200, 310, 450).
            17 -> {
                val controller = mOwner as AdViewController
                val currentAdWebView: View = mArgument as AdWebView
                val successRunnable = mExtra as Runnable
                val displayMetrics = controller.suggestedContext.resources.displayMetrics
                val size = Duo(displayMetrics.widthPixels, displayMetrics.heightPixels)
                val screenWidth = (size.first() as Number).toInt()
                val screenHeight = (size.second() as Number).toInt()
                val geometry = controller.geometry
                val screenRect = geometry.screenRect as Rect
                screenRect.set(0, 0, screenWidth, screenHeight)
                geometry.toDips(screenRect, geometry.screenRectDips as Rect)
                // One array is reused by all three getLocationOnScreen calls, so each position
                // must be read out before the next call overwrites it.
                val location = IntArray(2)
                val rootHolder = controller.rootHolder
                (rootHolder.getValue() as ViewGroup).getLocationOnScreen(location)
                val rootLeft = location[0]
                val rootTop = location[1]
                val rootWidth = (rootHolder.getValue() as ViewGroup).width
                val rootHeight = (rootHolder.getValue() as ViewGroup).height
                val rootRect = geometry.rootRect as Rect
                rootRect.set(rootLeft, rootTop, rootWidth + rootLeft, rootHeight + rootTop)
                geometry.toDips(rootRect, geometry.rootRectDips as Rect)
                val containerView: View = controller.container as FrameLayout
                containerView.getLocationOnScreen(location)
                val containerLeft = location[0]
                val containerTop = location[1]
                val containerWidth = containerView.width
                val containerHeight = containerView.height
                val containerRect = geometry.containerRect as Rect
                containerRect.set(containerLeft, containerTop, containerWidth + containerLeft, containerHeight + containerTop)
                geometry.toDips(containerRect, geometry.containerRectDips as Rect)
                currentAdWebView.getLocationOnScreen(location)
                val adLeft = location[0]
                val adTop = location[1]
                val adWidth = currentAdWebView.width
                val adHeight = currentAdWebView.height
                val adRect = geometry.adRect as Rect
                adRect.set(adLeft, adTop, adWidth + adLeft, adHeight + adTop)
                geometry.toDips(adRect, geometry.adRectDips as Rect)
                // The success callback runs only after all four rects and their dip copies are
                // filled.
                successRunnable.run()
            }
            18 -> {
                // Forwards the event's window index and period id with the load info to the
                // listener.
                val event = mOwner as SourceEvent
                val windowIndex = event.windowIndex
                val periodId = event.periodId as PeriodId?
                (mArgument as SourceListener).onLoadEvent(windowIndex, periodId, mExtra as LoadInfo?)
            }
            // The view transition is ended on the container before the controller is passed along
            // through c.a.c.
            19 -> {
                val container = mOwner as ViewGroup
                val controller = mExtra as d_2
                container.endViewTransition(mArgument as View?)
                controller.c.a.c(controller)
            }
            // Calls getEnterTransitionCallback on the outgoing fragment when transition.o is set,
            // and on the incoming one otherwise.
            20 -> {
                val transition = mExtra as j
                val inFragment = (mOwner as z0_2).c
                val outFragment = (mArgument as z0_2).c
                if (transition.o) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            21 -> {
                val lastInEpicenterRect = mExtra as Rect
                u0_2.g(mArgument as View?, lastInEpicenterRect)
            }
            22 -> {
                val completionSource = mArgument as com.facebook.bolts.TaskCompletionSource<Any?>
                val callable = mExtra as Callable<Any?>
                Task.Companion.d(mOwner as CancellationToken?, completionSource, callable)
            }
            // Cases 23 to 26 each pass the owner dispatcher, argument and extra straight to a
            // static helper on the matching ExoPlayer dispatcher class.
            23 -> {
                AudioRendererEventListener.EventDispatcher.d(
                    mOwner as AudioRendererEventListener.EventDispatcher?,
                    mArgument as Format?,
                    mExtra as DecoderReuseEvaluation?
                )
            }
            24 -> {
                DrmSessionEventListener.EventDispatcher.e(
                    mOwner as DrmSessionEventListener.EventDispatcher?,
                    mArgument as DrmSessionEventListener?,
                    mExtra as Exception?
                )
            }
            25 -> {
                MediaSourceEventListener.EventDispatcher.e(
                    mOwner as MediaSourceEventListener.EventDispatcher?,
                    mArgument as MediaSourceEventListener?,
                    mExtra as MediaLoadData?
                )
            }
            26 -> {
                VideoRendererEventListener.EventDispatcher.i(
                    mOwner as VideoRendererEventListener.EventDispatcher?,
                    mArgument as Format?,
                    mExtra as DecoderReuseEvaluation?
                )
            }
            27 -> {
                // Applies the text and buffer type together through the CTA view's setText.
                val ctaTextView = mOwner as CtaTextView
                ctaTextView.setText(mArgument as CharSequence?, mExtra as TextView.BufferType?)
            }
            // Stores the format on the player before the event is stamped and sent.
            28 -> {
                val triple = mOwner as ObjectTriple
                val player = (triple.third as ExoComponentListener).player
                val format = mArgument as b_2?
                player.videoFormat = format
                val collector = player.collector
                val eventStamp = collector.generateEventTime()
                collector.sendEvent(eventStamp, 1017, EventCall(eventStamp, format, mExtra as DecoderReuse?, 23))
            }
            else -> {
                // Any unmatched mType sends cached envelopes. The branch returns at once if
                // integration.g is set. Because of getAndSet(true) on f, only the first run to
                // reach it sees false and performs the one-time setup below.
                val options = mArgument as z1
                val integration = mOwner as SendCachedEnvelopeFireAndForgetIntegration
                val startedBefore: Boolean
                try {
                    if (integration.g.get()) {
                        options.logger.log(
                            j1_2.INFO,
                            "SendCachedEnvelopeFireAndForgetIntegration, not trying to send after closing."
                        )
                        return
                    }
                    startedBefore = integration.f.getAndSet(true)
                } catch (e: Throwable) {
                    options.logger.log(j1_2.ERROR, "Failed trying to send cached events.", e)
                    return
                }
                val hub = mExtra as io.sentry.F_2?
                try {
                    if (!startedBefore) {
                        // Setup keeps the connection status provider in b, passes the integration
                        // to its c(), and stores m()'s result in e for later runs.
                        options.connectionStatusProvider.also { integration.b = it }.c(integration)
                        integration.e = integration.a.m(hub, options)
                    }
                    val statusProvider = integration.b
                    // Sending is skipped while the provider reports DISCONNECTED, while the rate
                    // limiter is active for All, or when no sender exists. Each skip logs and
                    // returns, and anything thrown is logged as an error rather than propagated.
                    if (statusProvider != null && statusProvider.b() == io.sentry.A_2.DISCONNECTED) {
                        options.logger.log(j1_2.INFO, "SendCachedEnvelopeFireAndForgetIntegration, no connection.")
                        return
                    }
                    val rateLimiter = hub!!.s()
                    if (rateLimiter != null && rateLimiter.d(io.sentry.h_2.All)) {
                        options.logger.log(j1_2.INFO, "SendCachedEnvelopeFireAndForgetIntegration, rate limiting active.")
                        return
                    }
                    val sender = integration.e
                    if (sender == null) {
                        options.logger.log(j1_2.ERROR, "SendFireAndForget factory is null.")
                        return
                    }
                    sender.a()
                    return
                } catch (e: Throwable) {
                    options.logger.log(j1_2.ERROR, "Failed trying to send cached events.", e)
                }
            }
        }
    }
}
