/*
 * Runs one of thirty small callbacks, chosen by the integer kind, on whatever thread executes this
 * Runnable: branches 0 to 28 plus a final else. Each branch casts target and argument to the types
 * it expects and then does one step. Steps include updating a crash-report user id, completing
 * futures and deferred tasks, acquiring a DRM session, reloading HLS playlists, posting web-view
 * channel messages, forcing a transport upload, scheduling startup work, or forwarding ad and
 * Facebook SDK calls. Whoever builds an instance must pair kind with matching target and argument
 * types, because a mismatch only fails with ClassCastException once run() executes. Instances
 * share no state with each other, and any locking is done on objects reached through target or
 * argument.
 */
package app.dispatch3

import app.tasks.DispatchTask
import app.tasks.Preconditions
import androidx.work.ListenableWorker.Result.Retry as RetryResult
import com.google.firebase.crashlytics.internal.metadata.UserMetadata as UserMetadataStore
import com.google.firebase.crashlytics.internal.metadata.KeysMap as Sanitizer
import com.google.firebase.crashlytics.internal.metadata.MetaDataStore as MetadataFileStore
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers as WorkerPool
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore as UserSessionController
import app.channel.ResultForwarder
import app.work.ConstraintLogs
import app.tasks.f as lock
import app.tasks.g as areConstraintsUnmet
import app.tasks.h as future
import app.future.ListenableResult
import com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference as PreacquiredSession
import app.ads.support2.BitmapLoadTask
import app.hls.PlaylistCallback
import app.hls.PlaylistVariant
import app.hls.HlsPlaylistSource
import app.playlist.PlaylistBundle
import app.reply.EmptyReply
import io.flutter.plugins.webviewflutter.JavaScriptChannelFlutterApiImpl as ChannelMessenger
import app.reports.ReportSender
import com.google.android.datatransport.runtime.TransportRuntime as RuntimeRegistry
import com.google.android.datatransport.Priority
import app.cache.MediaCacheManager
import androidx.core.os.HandlerCompat as AsyncHandlers
import app.init.AppInitTask
import app.views.LayoutWaiter
import app.observer.PreDrawHook
import com.google.android.exoplayer2.source.MediaPeriod as AdEventListener
import com.google.android.exoplayer2.extractor.SeekMap as SeekMapping
import com.google.android.exoplayer2.extractor.SeekMap.Unseekable as UnseekableMapping
import app.executor.SerialTaskRunner
import exceptions.unwrapCause
import io.flutter.plugins.webviewflutter.InstanceManager as InstanceRegistry
import io.flutter.plugins.webviewflutter.JavaScriptChannel as JavaScriptChannelHost
import task.deferred.DeferredImpl
import task.deferred.DeferredListener
import ads.events.Deferred as AdEvent
import ads.events.CompleteListener as AdEventCallback
import ads.events.FailureListener as CanceledListener
import ads.events.SuccessListener as CompleteListener
import ads.events.Continuation as FailureListener

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView

import com.google.android.exoplayer2.Format
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2
import com.zenvitec.selberen.benefit.nativead2.internal.presentation.NativeAd2ViewModel
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdTickerManager
import com.zenvitec.selberen.benefit.presentation.reward.RewardResult
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.google.android.gms.internal.ads.Xl
import com.naver.ads.deferred.RuntimeExecutionException

import java.util.ArrayList
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * Runs one of several small deferred actions, selected by [kind], on [target] with [argument].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        // Any kind not matched below falls to the else branch, including negative values and
        // values above 28. That branch casts target and argument as a GraphRequestBatch.Callback
        // and a ProgressOutputStream.
        when (kind) {
            0 -> {
                // The new id is stored and persisted only when it differs from the current one.
                val controller = target as UserSessionController
                val userId = argument as String
                val metadata = controller.session.userMetadata
                // The id is sanitized with a limit of 1024 before comparing, so the check is made
                // against the form that gets stored rather than the raw input.
                val sanitized = Sanitizer.sanitize(1024, userId)
                @Suppress("UNCHECKED_CAST")
                val reference = metadata.userId as AtomicMarkableReference<String?>
                // Read, compare and set happen under one lock on the reference, so two concurrent
                // updates cannot both see the old id and both replace it.
                synchronized(reference) {
                    @Suppress("UNCHECKED_CAST")
                    val current = (metadata.userId as AtomicMarkableReference<String?>).getReference()
                    if (sanitized == current) {
                        // This return leaves run() entirely, so no background task is submitted
                        // when the id is unchanged.
                        return
                    }
                    @Suppress("UNCHECKED_CAST")
                    (metadata.userId as AtomicMarkableReference<String?>).set(sanitized, true)
                }
                (metadata.workers as WorkerPool).background.submit(DispatchTask(metadata, 15))
            }

            1 -> {
                val forwarder = target as ResultForwarder
                val results = argument as List<*>
                // The whole list is handed over as a single success value.
                forwarder.result.success(results)
            }

            2 -> {
                val worker = target as ConstraintTrackingWorker
                val resultValue = argument as ListenableResult
                // The constraint check and the future update happen under the worker's lock, so
                // other code holding the same lock sees them as one step.
                synchronized(worker.lock) {
                    // With constraints unmet, resultValue is ignored and the future completes with
                    // Retry, so WorkManager reschedules the work. Otherwise the worker's future
                    // takes its outcome from resultValue.
                    if (worker.areConstraintsUnmet) {
                        val future = worker.future
                        val tag = ConstraintLogs.TAG
                        future.set(RetryResult())
                    } else {
                        worker.future.setFuture(resultValue)
                    }
                }
            }

            3 -> {
                val reference = target as PreacquiredSession
                val manager = reference.manager
                // A session is acquired only while prepareCount is nonzero and the reference is
                // not released. Otherwise this branch does nothing and the reference is not
                // recorded.
                if (manager.prepareCount != 0 && !reference.released) {
                    // The !! throws NullPointerException if playbackLooper is null while
                    // prepareCount is nonzero.
                    val looper = manager.playbackLooper!!
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, argument as Format, false)
                    // The reference is added to preacquiredReferences only after its session has
                    // been acquired.
                    manager.preacquiredReferences.add(reference)
                }
            }

            4 -> {
                val store = target as UserMetadataStore
                (store.metaDataStore as MetadataFileStore).writeEntries(store.sessionId as String, argument as List<*>)
            }

            5 -> {
                (target as BitmapLoadTask).deliverError(argument as Exception)
            }

            6 -> {
                (target as BitmapLoadTask).deliverResult(argument)
            }

            7 -> {
                // The callable's return value becomes the deferred's result. A thrown Exception is
                // stored as-is, while any other Throwable, such as an Error, is wrapped in
                // RuntimeException, so setException always receives an Exception.
                val task = target as DeferredImpl
                val action = argument as Callable<out Any?>
                try {
                    val resultVal = action.call()
                    val success = task.trySetResult(resultVal)
                    Preconditions.checkState("Cannot set the result.", success)
                } catch (e: Exception) {
                    task.setException(e)
                } catch (e: Throwable) {
                    task.setException(RuntimeException(e))
                }
            }

            8 -> {
                val holder = (target as PlaylistCallback).parent
                // The variant's url is the key passed to the tracker's refreshPlaylist on the
                // source held by the callback's parent.
                val key = (argument as PlaylistVariant).url
                (holder.value as HlsPlaylistSource).tracker.refreshPlaylist(key) // exoplayer-hls 2.19.1: the bundle's reload
            }

            9 -> {
                val reply = EmptyReply()
                val channel = target as JavaScriptChannelHost
                val messenger: ChannelMessenger = channel.messenger
                val registry = messenger.registry as InstanceRegistry
                // The channel must already be registered in the messenger's instance registry. If
                // not, run() throws IllegalStateException and no message is posted.
                val identifier = registry.getIdentifier(channel)
                if (identifier == null) {
                    throw IllegalStateException("Could not find identifier for JavaScriptChannel.")
                }
                // The message string is posted under the found identifier, with an EmptyReply as
                // the reply handler.
                messenger.postMessage(identifier, argument as String, reply)
            }

            10 -> {
                val bundle = target as PlaylistBundle
                // loadPending is cleared before loadPlaylist is called with the Uri.
                bundle.loadPending = false
                bundle.loadPlaylist(argument as Uri)
            }

            11 -> {
                val sender = target as ReportSender
                // If the transport is the expected implementation, an upload is forced at HIGHEST
                // priority through the runtime uploader. Any other transport only produces a
                // warning, and only when that log level is enabled for the tag.
                try {
                    val transport = sender.transport
                    val priority = Priority.HIGHEST
                    if (transport.isTransportImpl) { // TransportImpl is package-private (DatatransportInternals.kt)
                        val context = transport.transportContext.withPriority(priority)
                        RuntimeRegistry.getInstance().uploader.logAndUpdateState(context, 1)
                    } else {
                        val tag = "TRuntime." + "ForcedSender"
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `$transport`.")
                        }
                    }
                } catch (e: Exception) {
                }
                (argument as CountDownLatch).countDown()
            }

            12 -> {
                MediaCacheManager.applyContents(target as MediaCacheManager, argument as List<*>)
            }

            13 -> {
                val deferredListener = target as DeferredListener
                val task = argument as AdEvent
                // The callback is read and invoked while holding the listener's lock. When target
                // is null, the event is dropped without a call.
                synchronized(deferredListener.lock) {
                    val callback = deferredListener.target as AdEventCallback?
                    if (callback != null) {
                        callback.onComplete(task)
                    }
                }
            }

            14 -> {
                // Unlike kinds 13, 15 and 16, no lock is taken here, and the listener's lock field
                // is used as the DeferredImpl that receives the outcome.
                val task = target as AdEvent
                val listener = argument as DeferredListener
                val canceled = task.isCanceled()
                val deferred = listener.lock as DeferredImpl
                // A canceled task cancels the deferred. Otherwise the value returned by then(task)
                // becomes the deferred's result.
                if (canceled) {
                    deferred.trySetCanceled()
                } else {
                    try {
                        val resultVal = (listener.target as FailureListener).then(task)
                        val success = deferred.trySetResult(resultVal)
                        Preconditions.checkState("Cannot set the result.", success)
                    } catch (e: Exception) {
                        // Any Exception from then(task) is passed through unwrapCause with
                        // RuntimeExecutionException before it is stored on the deferred.
                        deferred.setException(
                            unwrapCause(e, RuntimeExecutionException::class.java)
                        )
                    }
                }
            }

            15 -> {
                val deferredListener = target as DeferredListener
                val task = argument as AdEvent
                synchronized(deferredListener.lock) {
                    // This uses the same locking pattern as kind 13. checkNotNull is applied to
                    // the task's exception before onFailure is called with it.
                    val callback = deferredListener.target as CanceledListener?
                    if (callback != null) {
                        val resultVal = task.exception
                        Preconditions.checkNotNull(resultVal, "Exception is null.")
                        callback.onFailure(resultVal)
                    }
                }
            }

            16 -> {
                notifySuccess()
            }

            17 -> {
                // From API 28 an async handler on the main looper is used, and older versions fall
                // back to a plain Handler on the same looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so rnd falls in 0..999 and the task runs 5000 to 5999
                // ms after posting. For example, rnd 250 gives a delay of 5250 ms.
                val rnd = Random().nextInt(Math.max(1000, 1))
                val runnable = AppInitTask(argument as Context, 1)
                handler.postDelayed(runnable, (5000 + rnd).toLong())
            }

            18 -> {
                val earlyRenderStage = target as Array<View>
                val completion = argument as Xl
                // A view with a nonzero width or height decrements completion.a. The view that
                // brings it to zero runs completion.d once and then nulls it, so it cannot run
                // again.
                for (view in earlyRenderStage) {
                    if (view.width > 0 || view.height > 0) {
                        if (--completion.a == 0) {
                            val start = completion.d
                            if (start != null) {
                                (start as Runnable).run()
                            }
                            completion.d = null
                        }
                    } else {
                        // A view with no size yet gets a pre-draw hook wrapping a LayoutWaiter on
                        // the same completion object, instead of counting down here.
                        val listener = LayoutWaiter(completion, 2)
                        val observer = view.getViewTreeObserver()
                        observer.addOnPreDrawListener(PreDrawHook(view, listener))
                    }
                }
            }

            19 -> {
                val period = target as AdEventListener
                val headers = period.icyHeaders
                // When ICY headers are present, the extracted seek map is replaced by an
                // unseekable one. The duration and seekability reported below still come from the
                // extracted seekMap.
                val seekMap = argument as SeekMapping
                // -9223372036854775807L marks an unset time
                period.seekMap = if (headers == null) seekMap else UnseekableMapping(-9223372036854775807L)
                period.durationUs = seekMap.getDurationUs()
                // The period is live only when its length is unknown and the seek map reports an
                // unset duration. For example, isLengthKnown false with an unset duration gives
                // isLive true and dataType 7, and any other combination gives dataType 1.
                val notLive = period.isLengthKnown || seekMap.getDurationUs() != -9223372036854775807L
                period.isLive = !notLive
                period.dataType = if (notLive) 1 else 7
                // An already prepared period reports the refreshed duration, seekability and live
                // flag to its listener. Otherwise maybeFinishPrepare is called instead.
                if (period.prepared) {
                    period.listener.onSourceInfoRefreshed(period.durationUs, seekMap.isSeekable(), period.isLive)
                } else {
                    period.maybeFinishPrepare()
                }
            }

            20 -> {
                val runner = target as Any // lifecycle's DispatchQueue is Kotlin-internal (LifecycleInternals.kt)
                val command = argument as Runnable
                // A rejected offer becomes an IllegalStateException. On success the queue is
                // drained right away on the calling thread.
                if (!runner.queue.offer(command)) {
                    throw IllegalStateException("cannot enqueue any more runnables".toString())
                }
                runner.drainQueue()
            }

            21 -> {
                // The finally block schedules the next task even when the current one throws, so
                // one failing task does not stall the runner. The exception still propagates out
                // of run().
                try {
                    (target as Runnable).run()
                } finally {
                    (argument as SerialTaskRunner).scheduleNext()
                }
            }

            22 -> {
                NativeAd2ViewModel.b(target as NativeAd2ViewModel, argument as AdError)
            }

            23 -> {
                NativeAd2ViewModel.e(target as NativeAd2ViewModel, argument as NativeAd2)
            }

            24 -> {
                // The view model's listener adapter posts this reward call, a member of the view model's companion.
                NativeAd2ViewModel.i(target as NativeAd2ViewModel, argument as RewardResult)
            }

            25 -> {
                val owner = target as TextView
                val text = argument as String
                NativeAdTickerManager.b(owner, text)
            }

            26 -> {
                (target as AccessTokenManager).refreshCurrentAccessToken(argument as AccessToken.AccessTokenRefreshCallback)
            }

            27 -> {
                FacebookSdk.publishInstallAsync(target as Context, argument as String)
            }

            28 -> {
                val requests = target as ArrayList<GraphRequest>
                val callback = argument as GraphRequestBatch
                GraphRequest.b(requests, callback)
            }

            else -> {
                val callback = target as GraphRequestBatch.Callback
                val outputStream = argument as ProgressOutputStream
                outputStream.c(callback) // no companion in facebook-core (FacebookInternals.kt)
            }
        }
    }

    /**
     * This uses the same lock-then-call pattern as kinds 13 and 15. checkNotNull is applied to the
     * task's result before onSuccess is called with it.
     */
    private fun notifySuccess() {
        val listener = target as DeferredListener
        val task = argument as AdEvent
        synchronized(listener.lock) {
            val callback = listener.target as CompleteListener?
            if (callback != null) {
                val resultVal = task.result
                Preconditions.checkNotNull(resultVal, "Result is null.")
                callback.onSuccess(resultVal)
            }
        }
    }
}
