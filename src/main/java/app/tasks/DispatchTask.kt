/*
 * Runs one of many unrelated small actions on a single target object, chosen by the integer task
 * type. run casts target to whatever type the chosen branch needs, then calls that type's method
 * or one of the private helpers below. Types 0 to 28 each have their own branch, and every other
 * value ends in ReleaseTarget.release(). The helpers keep no state of their own: each reads and
 * updates fields of the target, often under the target's own lock. runConstraintTracker also
 * creates a DispatchTask of type 12 to cancel its constraint-listening Job.
 */
package app.tasks

import actions.ViewAction
import analytics.AnalyticsCollector
import analytics.PlayerReleasedEvent
import android.app.Activity
import android.net.ConnectivityManager
import android.os.Build
import android.os.HandlerThread
import android.os.RemoteException
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import bridge.QueuedCall
import cleanup.ReleaseTarget
import co.ab180.airbridge.flutter.module.PlacementInteractor
import android.view.ViewTreeObserver.OnGlobalLayoutListener as ViewObserver
import com.google.android.gms.internal.ads.Qw
import com.kakao.adfit.ads.media.MediaAdView
import com.kakao.adfit.ads.na.AdFitNativeAdLoader
import com.kakao.adfit.ads.na.a_2
import common.CallbackBridge
import app.bridge.TaggedWrapper
import compat.ActivityRecreator
import compat.LifecycleCheckCallbacks
import concurrent.IndexedRunnable
import connectivity.ConnectivityReceiver
import constraints.ConstraintListening
import kotlinx.coroutines.Job
import events.Completer
import events.PendingDelivery
import executors.InlineExecutor
import android.os.Handler as UpdateHandler
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.crashlytics.internal.metadata.SerializeableKeysMap as SerializableKeysMap
import app.dispatch3.DispatchRunnable as ResultForwarder
import loading.PendingCounter
import com.google.firebase.crashlytics.internal.metadata.KeysMap
import com.google.firebase.crashlytics.internal.metadata.MetaDataStore
import model.ToastHolder
import playback.PlaybackService
import plugin.PendingResult
import render.RenderState
import render.RenderTracker
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import sync.Completion
import task.deferred.DeferredListener as LatchOwner
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor as DefaultTaskExecutor
import androidx.work.impl.constraints.WorkConstraintsTracker
import ads.listeners.CanceledListener as LatchWaiter
import watch.PreDrawTracker
import watch.TimeoutTask
import app.work.ConstraintLogs as ConstraintTrackingLog
import androidx.work.Logger as WorkLogger
import androidx.work.ListenableWorker.Result.Retry as RetryResult
import androidx.work.ListenableWorker.Result.Failure as FailureResult
import java.util.Collections
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * The pairing of taskType and target is only checked when run executes: a target that is not the
 * type its branch casts to throws ClassCastException there, not at construction.
 */
class DispatchTask(
    val target: Any?,
    val taskType: Int
) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> (target as CoroutineWorker).cancelJobIfFutureCancelled()
            1 -> MediaAdView.b(target as MediaAdView)
            // Facebook's suggested-events observer: its public onGlobalLayout runs this pass on the main thread.
            2 -> (target as ViewObserver).onGlobalLayout()
            3 -> a_2.b.b(target as AdFitNativeAdLoader.AdLoadListener)
            4 -> com.kakao.adfit.b.e_2.d(target as com.kakao.adfit.b.e_2)
            5 -> (target as PlaybackService).publishPlaybackState()
            6 -> (target as Activity).runRecreate()
            7 -> com.kakao.adfit.e.j.a(target as com.kakao.adfit.e.j)
            8 -> (target as AnalyticsCollector).releaseCollector()
            9 -> (target as RenderTracker).resetIfElapsed()
            10 -> (target as ConnectivityReceiver).sendConnectivity()
            11 -> (target as ConstraintTrackingWorker).runConstraintTracker()
            // runConstraintTracker passes this case, with the Job returned by
            // ConstraintListening.listen, to h.addListener together with InlineExecutor(1).
            12 -> (target as Job).cancel(null)
            13 -> (target as PendingDelivery).runUnregisterTask()
            14 -> (target as Completer).complete(null)
            15 -> (target as UserMetadata).flushPendingResults()
            16 -> writeKeysIfChanged()
            17 -> (target as TimeoutTask).cancelScheduledTimeout()
            // The bridge's delegate must itself be a Completion, and signal is called on that
            // delegate, not on the bridge.
            18 -> ((target as CallbackBridge).delegate as Completion).signal()
            19 -> (target as CallbackBridge).runPending()
            20 -> QueuedCall.runQueued(target as QueuedCall)
            // toast is cast as nullable, so a holder without a Toast does nothing instead of
            // throwing.
            21 -> ((target as ToastHolder).toast as Toast?)?.show()
            22 -> decrementCounter()
            23 -> PlacementInteractor.k(target as Runnable)
            // A null result makes this a no-op; otherwise the call is answered with
            // notImplemented.
            24 -> (target as PendingResult).result?.notImplemented()
            25 -> (target as PreDrawTracker).runLoadTask()
            26 -> (target as HandlerThread).quit()
            27 -> (target as UpdateHandler).sendEmptyMessage(1)
            28 -> releaseLatch()
            else -> (target as ReleaseTarget).release()
        }
    }

    /**
     * Acts only when the future is cancelled. Any other state makes this a no-op.
     */
    private fun CoroutineWorker.cancelJobIfFutureCancelled() {
        if (this.f.isCancelled) {
            this.e.cancel(null)
        }
    }

    private fun PlaybackService.publishPlaybackState() {
        val current = this.player
        // player is read once for the null and isPlaying check, but the position reads this.player
        // again and falls back to 0L if it is null by then. The two branches differ only in
        // PLAYING versus PAUSED, with speed 1.0f and elapsedRealtime as the update time.
        val playbackState = if (current != null && current.isPlaying) {
            PlaybackStateCompat.Builder().setState(
                PlaybackStateCompat.STATE_PLAYING, this.player?.currentPosition ?: 0L, 1.0f,
                SystemClock.elapsedRealtime()
            ).setActions(256L).build()
        } else {
            PlaybackStateCompat.Builder().setState(
                PlaybackStateCompat.STATE_PAUSED, this.player?.currentPosition ?: 0L, 1.0f,
                SystemClock.elapsedRealtime()
            ).setActions(256L).build()
        }

        // With no session the built state is dropped, but the repost below still runs.
        val mediaSession = this.mediaSession
        if (mediaSession != null) {
            mediaSession.setPlaybackState(playbackState)
        }

        // Each run reposts progressUpdater 1000 ms later whenever a handler exists, so
        // progressUpdater must then be non-null or the !! throws.
        val handler = this.handler
        if (handler != null) {
            val callback = this.progressUpdater
            handler.postDelayed(callback!!, 1000L)
        }
    }

    /**
     * A finishing activity is left untouched; API 28 and up, and every failed precondition below,
     * end in a plain recreate().
     */
    private fun Activity.runRecreate() {
        if (!isFinishing) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 28) {
                recreate()
            } else {
                // On API 26 and 27 the relaunch goes through requestRelaunchActivityMethod, so it
                // must have been found, and every pre-28 path also needs one of the two
                // performStop methods. Example: on API 27 with relaunchMethod null the condition
                // fails and control falls to recreate() at the end.
                val needsRelaunchCall = sdk == 26 || sdk == 27
                val relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod
                if ((!needsRelaunchCall || relaunchMethod != null) &&
                    (ActivityRecreator.performStopActivity2ParamsMethod != null ||
                        ActivityRecreator.performStopActivity3ParamsMethod != null)
                ) {
                    try {
                        val token = ActivityRecreator.tokenField.get(this)
                        val activityThread = ActivityRecreator.mainThreadField.get(this)
                        if (token != null && activityThread != null) {
                            val application = this.application
                            // The lifecycle callbacks are registered and IndexedRunnable(13,
                            // callbacks, token) is posted before the relaunch or recreate call, so
                            // both are in place before that call runs.
                            val callbacks = LifecycleCheckCallbacks(this)
                            application.registerActivityLifecycleCallbacks(callbacks)
                            val mainHandler = ActivityRecreator.mainHandler
                            mainHandler.post(IndexedRunnable(13, callbacks, token))
                            try {
                                if (needsRelaunchCall) {
                                    relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                } else {
                                    recreate()
                                }
                            } finally {
                                // Posted in finally so the follow-up with the application and
                                // callbacks is queued whether or not the relaunch threw.
                                mainHandler.post(Qw(13, application, callbacks))
                            }
                            // Returning here skips the fallback recreate() below; a null token or
                            // main thread skips this block and reaches it.
                            return
                        }
                    } catch (_: Throwable) {}
                }
                // Reached when a reflection lookup is missing, the token or main thread is null,
                // or anything in the try threw.
                recreate()
            }
        }
    }

    private fun AnalyticsCollector.releaseCollector() {
        // One timestamp serves both the sendEvent call and the PlayerReleasedEvent, and the event
        // is sent before listeners.release().
        val eventTime = this.currentEventTime()
        this.sendEvent(eventTime, 1028, PlayerReleasedEvent(eventTime))
        this.listeners.release()
    }

    private fun RenderTracker.resetIfElapsed() {
        // The threshold is inclusive: 300000 ms (five minutes) resets, 299999 does not, and the
        // counter returns to 0 only together with setting the reset flag.
        if (this.elapsedMs >= 300000L) {
            (this.holder.target as RenderState).needsReset = true
            this.elapsedMs = 0L
        }
    }

    private fun ConnectivityReceiver.sendConnectivity() {
        val eventSink = this.eventSink
        // The connection types are recomputed from the currently active network on every run and
        // delivered through eventSink.success.
        val cm = this.connectivity.connectivityManager as ConnectivityManager
        eventSink.success(TaggedWrapper.connectionTypes(cm.getNetworkCapabilities(cm.activeNetwork)))
    }

    private fun ConstraintTrackingWorker.runConstraintTracker() {
        // An already cancelled h gets no result, and no delegate is created.
        if (this.h.isCancelled) {
            return
        }

        val workerClassName = this.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
        val logger = WorkLogger.get()

        // A missing or empty class name fails with an error-level log, while a factory that
        // returns null below fails with only a debug log.
        if (workerClassName.isNullOrEmpty()) {
            logger.error(ConstraintTrackingLog.TAG, "No worker to delegate to.")
            this.h.set(FailureResult())
            return
        }

        // The created delegate is kept in i; the null check and startWork below read it back from
        // there.
        this.i = this.workerFactory.createWorker(this.applicationContext, workerClassName, this.e)
        if (this.i == null) {
            logger.debug(ConstraintTrackingLog.TAG, "No worker to delegate to.")
            this.h.set(FailureResult())
            return
        }

        val workManagerImpl = WorkManagerImpl.getInstance(this.applicationContext)
        val workSpecDao = workManagerImpl.workDatabase.workSpecDao()
        val workSpecId = this.id.toString()
        // Constraints come from the stored WorkSpec for this worker's own id; if none is stored
        // the work fails.
        val workSpec = workSpecDao.getWorkSpec(workSpecId)
        if (workSpec == null) {
            this.h.set(FailureResult())
            return
        }

        val constraintsTracker = WorkConstraintsTracker(workManagerImpl.trackers)
        val dispatcher = (workManagerImpl.workTaskExecutor as DefaultTaskExecutor).taskCoroutineDispatcher
        val job = ConstraintListening.listen(constraintsTracker, workSpec, dispatcher, this)

        // Added before any later h.set, so the Job from listen is cancelled on each remaining
        // outcome: retry, delegate result or exception.
        this.h.addListener(DispatchTask(job, 12), InlineExecutor(1))

        // Unmet constraints give Retry without starting the delegate; it starts only when all
        // constraints are met at this moment.
        if (!constraintsTracker.areAllConstraintsMet(workSpec)) {
            logger.debug(ConstraintTrackingLog.TAG, "Constraints not met for delegate $workerClassName. Requesting retry.")
            this.h.set(RetryResult())
            return
        }

        logger.debug(ConstraintTrackingLog.TAG, "Constraints met for delegate $workerClassName")
        try {
            val delegate = this.i!!
            val result = delegate.startWork()
            // The delegate's own result is handed to ResultForwarder(2, this, result) on
            // backgroundExecutor once it completes.
            result.addListener(ResultForwarder(2, this, result), this.backgroundExecutor)
        } catch (t: Throwable) {
            val tag = ConstraintTrackingLog.TAG
            val message = "Delegated worker $workerClassName threw exception in startWork."
            // The logger's debug level decides whether the stack trace is logged.
            logger.debug(tag, message, t)
            // Under the f lock, the flag g picks Retry over Failure, as the log message says.
            synchronized(this.f) {
                if (this.g) {
                    logger.debug(tag, "Constraints were unmet, Retrying.")
                    this.h.set(RetryResult())
                } else {
                    this.h.set(FailureResult())
                }
            }
        }
    }

    private fun PendingDelivery.runUnregisterTask() {
        // delivered makes repeat runs no-ops. receive runs first, so if it throws the entry stays
        // in pendingDeliveries and delivered stays false; a null receiver drops the payload but
        // still removes and marks the entry.
        if (!this.delivered) {
            this.receiver?.receive(this.payload)
            this.owner.pendingDeliveries.remove(this)
            this.delivered = true
        }
    }

    private fun UserMetadata.flushPendingResults() {
        val userIdRef = this.userId as AtomicMarkableReference<String?>
        var userId: String? = null
        var changed = false
        synchronized(userIdRef) {
            // Testing and clearing the mark happen together under the lock, so two runs cannot
            // both act on one change; the stored value is kept.
            if (userIdRef.isMarked) {
                userId = userIdRef.reference
                userIdRef.set(userId, false)
                changed = true
            }
        }
        // The store write happens outside the lock, and a marked null user id is written as null.
        if (changed) {
            (this.metaDataStore as MetaDataStore).writeUserId(this.sessionId as String, userId)
        }
    }

    private fun writeKeysIfChanged() {
        val keysMap = target as SerializableKeysMap
        (keysMap.queuedSerializer as AtomicReference<Any?>).set(null)
        var snapshot: Map<String, String>? = null
        synchronized(keysMap) {
            val mapRef = keysMap.mapRef as AtomicMarkableReference<KeysMap>
            if (mapRef.isMarked) {
                val current = mapRef.reference
                synchronized(current) {
                    // The keys are copied under the KeysMap's own lock into an unmodifiable map,
                    // so the write below sees fixed contents while the live map may change.
                    snapshot = Collections.unmodifiableMap(HashMap(current.keys))
                }
                // Clears the mark but keeps the same KeysMap, so later runs skip the write until
                // it is marked again.
                mapRef.set(mapRef.reference, false)
            }
        }
        val keys = snapshot
        // The write runs outside both locks, using the owner's session id and the map's isInternal
        // flag.
        if (keys != null) {
            val owner = keysMap.owner as UserMetadata
            (owner.metaDataStore as MetaDataStore).writeKeys(owner.sessionId as String, keys, keysMap.isInternal)
        }
    }

    /**
     * cancel(true) allows a running task to be interrupted; a finished or already cancelled
     * FutureTask is unaffected.
     */
    private fun TimeoutTask.cancelScheduledTimeout() {
        (this.lazyFuture.value as FutureTask<*>).cancel(true)
    }

    private fun decrementCounter() {
        val counter = target as PendingCounter
        // A released counter ignores decrements. Example: pendingCount 1 becomes 0 and completes;
        // 0 becomes -1, which records an IllegalStateException as failure and does not complete.
        synchronized(counter.lock) {
            if (!counter.isReleased) {
                val remaining = --counter.pendingCount
                if (remaining <= 0L) {
                    if (remaining < 0L) {
                        val ex = IllegalStateException()
                        // Entering the same lock again is allowed because JVM monitors are
                        // reentrant.
                        synchronized(counter.lock) {
                            counter.failure = ex
                        }
                    } else {
                        counter.complete()
                    }
                }
            }
        }
    }

    private fun PreDrawTracker.runLoadTask() {
        // isScheduled is cleared first, so it is false after every run, whatever the state.
        synchronized(this.lock) {
            this.isScheduled = false
            if (this.state == 3) {
                // While the view is alive, ViewAction(2, this, view) goes through runOnMain, then
                // captureAll chooses a full capture over a flush, and nothing is flushed when
                // pending is empty.
                val view = this.viewRef.get() as View?
                if (view != null) {
                    this.runOnMain(ViewAction(2, this, view))
                    if (this.captureAll) {
                        this.capture(true)
                    } else if (!this.pending.isEmpty()) {
                        this.flush(true)
                    }
                } else {
                    // With the view gone the pre-draw listener is removed only from a live
                    // observer, since a dead ViewTreeObserver throws on removal; the reference is
                    // cleared either way.
                    val observer = this.observerRef.get() as ViewTreeObserver?
                    if (observer != null && observer.isAlive) {
                        observer.removeOnPreDrawListener(this.preDrawListener)
                    }
                    this.observerRef.clear()
                }
            }
        }
    }

    private fun releaseLatch() {
        val owner = target as LatchOwner
        // onCanceled runs while owner.lock is held, and a null target means nothing is called.
        synchronized(owner.lock) {
            val waiter = owner.target as LatchWaiter?
            if (waiter != null) {
                waiter.onCanceled()
            }
        }
    }
}
