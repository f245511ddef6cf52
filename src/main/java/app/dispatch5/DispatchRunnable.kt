/*
 * Runs one of twenty posted tasks, or a fallback, chosen by the integer kind given at
 * construction, and casts the single target object to whatever type that task needs. Most branches
 * make one call on the target. The larger ones rebuild a toolbar panel menu, evict idle pooled
 * connections in a timed loop, expire a stored app set ID, and refresh a video ad countdown that
 * reposts itself. Kinds 6 and 18 loop on the calling thread until their stop condition is met: an
 * empty pool, or an interrupt.
 */
package app.dispatch5

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.media3.common.Player
import appbar.ToolbarMenuHost
import appset.AppSetIdCache
import com.google.android.gms.internal.consent_sdk.zzg
import com.google.firebase.perf.metrics.AppStartTrace
import connection.PooledConnection
import consent.ConsentAction
import consent.ConsentFormCallback
import consent.ConsentFormLoader
import encoder.EncoderTask
import encoder.VideoEncoder
import id.CompletionForwarder
import id.UpstreamDisposer
import java.lang.ref.ReferenceQueue
import java.util.ArrayDeque
import jobitems.HostJob
import jobitems.QueuedJob
import jobqueue.JobQueue
import jobs.JobTrigger
import menu.PanelMenu
import netutil.NetUtils
import pending.PendingCall
import pool.IdleConnectionPool
import refcache.ReferenceCleaner
import references.TrackedReference
import scheduled.DeferredAction
import support.FingerprintPromptDialog
import support.FingerprintStrings
import support.WorkRunner
import updates.UpdateTarget
import videoad.VideoAdPlayerView
import widget.StateRefreshView
import work.WorkTrigger
import workitems.HostWork
import workitems.QueuedWork

/**
 * A Runnable shared by several posted tasks.
 * The [kind] field drives what [run] actually does instead of one class per task.
 */
class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        // Kinds 0 through 19 each select one branch, and any other value, negatives included,
        // falls to the PendingCall branch. Every branch casts target, so a target of the wrong
        // type for its kind throws ClassCastException.
        when (kind) {

            0 -> (target as LoaderOwner).onLoaderReleased()
            1 -> (target as UpdateTarget).dispatchUpdate(0)
            2 -> {
                val actionBar = target as ToolbarMenuHost
                val callback = actionBar.windowCallback
                val menu = actionBar.obtainMenu()
                // Change dispatch is paused only when the menu is a PanelMenu; for other menu
                // types the ?. calls skip both the pause and the resume.
                val menuBuilder = menu as? PanelMenu
                menuBuilder?.stopDispatchingChanges()
                try {
                    menu.clear()
                    // onPreparePanel runs only when onCreatePanelMenu returned true. If either
                    // returns false, the menu is cleared again and left empty rather than half
                    // built.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(
                            0,
                            null,
                            menu
                        )
                    ) {
                        menu.clear()
                    }
                } finally {
                    // The finally block resumes change dispatch even when a callback throws, so
                    // the menu is not left paused.
                    menuBuilder?.startDispatchingChanges()
                }
            }

            3 -> {
                val completion = target as CompletionForwarder
                try {
                    completion.downstream.onComplete()
                } finally {
                    // The finally block disposes the worker even if onComplete throws.
                    completion.worker.dispose()
                }
            }

            4 -> (target as UpstreamDisposer).upstream.dispose()
            5 -> {
                // Queue a new job on the host's queue and start it if nothing is running.
                val host = (target as JobTrigger).host
                val job: QueuedJob = HostJob(host)
                val queue = host.c as JobQueue
                // The job is linked to its queue before it is added. If a job is already current,
                // the new one just stays in pending.
                job.queue = queue
                (queue.pending as ArrayDeque<QueuedJob>).add(job)
                if (queue.current == null) queue.startNext()
            }

            6 -> {
                val connectionPool = target as IdleConnectionPool
                // Each pass scans the pool under its lock and then takes one of three paths: it
                // evicts one connection and rescans at once, sleeps until the next connection
                // could expire, or returns when the pool is empty.
                while (true) {
                    val now = System.nanoTime()
                    var waitNanos: Long
                    var longestIdleConnection: PooledConnection? = null
                    var evict = false
                    synchronized(connectionPool) {
                        val connections = connectionPool.connections as ArrayDeque<PooledConnection>
                        var idleCount = 0
                        var inUseCount = 0
                        // Starting at Long.MIN_VALUE makes the first idle connection found the
                        // longest idle one.
                        var longestIdle: Long = Long.MIN_VALUE
                        for (connection in connections) {
                            if (connectionPool.countActiveUses(connection, now) > 0) {
                                inUseCount++
                                continue
                            }
                            idleCount++
                            val idleDuration = now - connection.idleAtNanos
                            if (idleDuration > longestIdle) {
                                longestIdleConnection = connection
                                longestIdle = idleDuration
                            }
                        }

                        waitNanos = connectionPool.keepAliveNanos
                        // Example: keepAliveNanos of 300 s, a longest idle time of 120 s and an
                        // idle count within maxIdleConnections give a 180 s wait. Reaching
                        // keep-alive or exceeding the idle maximum sends control to eviction,
                        // which with a positive keep-alive and a non-negative maximum happens only
                        // when some connection is idle, so longestIdleConnection is set there.
                        if (longestIdle < waitNanos && idleCount <= connectionPool.maxIdleConnections) {
                            if (idleCount > 0) {
                                // A connection will be ready to evict soon.
                                waitNanos -= longestIdle
                            } else if (inUseCount == 0) {
                                // No connections, idle or in use.
                                waitNanos = -1L
                            }
                            // Otherwise all connections are in use; check again after the keep-alive time.
                        } else {
                            // Evict the longest idle connection.
                            connections.remove(longestIdleConnection!!)
                            evict = true
                        }
                    }
                    if (evict) {
                        // The socket is closed outside the lock. Setting waitNanos to 0 makes the
                        // loop rescan immediately for further evictions.
                        NetUtils.closeQuietly(longestIdleConnection!!.socket)
                        waitNanos = 0L
                    }
                    // -1 is set only when the pool held no connections at all, and it ends the
                    // task.
                    if (waitNanos == -1L) return
                    if (waitNanos > 0L) {
                        // Object.wait takes milliseconds plus a nanosecond part below one million,
                        // so 2,500,000,123 ns splits into 2500 ms and 123 ns. An
                        // InterruptedException is caught, so an interrupt only cuts the wait short
                        // and the loop runs again.
                        val waitMillis = waitNanos / 1000000L
                        val remainingNanos = waitNanos - 1000000L * waitMillis
                        synchronized(connectionPool) {
                            try {
                                (connectionPool as java.lang.Object).wait(waitMillis, remainingNanos.toInt())
                            } catch (ignored: InterruptedException) {
                            }
                        }
                    }
                }
            }

            7 -> {
                // Clear app set ID cache if expired.
                val cache = target as AppSetIdCache
                val lastUsedTime =
                    AppSetIdCache.getPreferences(cache.context as Context).getLong("app_set_id_last_used_time", -1L)
                // A missing time reads as the default -1, which means no expiry, and nothing is
                // removed.
                val expiration = if (lastUsedTime != -1L) {
                    lastUsedTime + 33696000000L
                } else {
                    -1L
                }
                if (expiration != -1L && System.currentTimeMillis() > expiration) {
                    val ctx = cache.context as Context
                    // commit() returns false when the write fails. Each removal is attempted and
                    // logged on its own, so a failed first removal does not skip the second.
                    if (!AppSetIdCache.getPreferences(ctx).edit().remove("app_set_id").commit()) {
                        Log.e(
                            "AppSet",
                            "Failed to clear app set ID generated for App ${ctx.packageName}"
                        )
                    }
                    if (!ctx.getSharedPreferences("app_set_id_storage", 0).edit()
                            .remove("app_set_id_last_used_time").commit()
                    ) {
                        Log.e(
                            "AppSet",
                            "Failed to clear app set ID last used time for App ${ctx.packageName}"
                        )
                    }
                }
            }

            8 -> {
                val view = target as StateRefreshView
                view.pendingRefresh = null
                view.drawableStateChanged()
            }

            9 -> (target as Toolbar).v()
            10 -> {
                val encoder = target as VideoEncoder
                // When the holder has no codec, nothing is signalled.
                encoder.codecHolder.codec?.signalEndOfInputStream()
            }

            // Any Exception thrown by stop is caught here and not rethrown.
            11 -> try {
                (target as EncoderTask).stop()
            } catch (e: Exception) {
            }

            12 -> {
                val loader = target as ConsentFormLoader
                // getAndSet(null) takes the waiting callback and leaves null behind. A callback
                // already taken is not failed a second time, and with none pending nothing is
                // called.
                val error = zzg(4, "Web view timed out.")
                (loader.pendingCallback.getAndSet(null) as ConsentFormCallback?)?.onFailure(error.a())
            }

            13 -> (target as ConsentAction).perform()
            14 -> (target as DeferredAction).execute()
            15 -> {
                // Update the remaining time and controls, then reschedule while playback is active.
                val view = target as VideoAdPlayerView
                // Adding 999 rounds the countdown up. With videoDuration 10 and a position of 1
                // ms, (10999 - 1) / 1000 shows 10 rather than 9, and 0 appears only once the
                // position reaches 10000.
                val fromTimeMs = (view.videoDuration * 1000).toLong() + 999
                val currentPosition = view.exoPlayer.currentPosition
                val remaining = (fromTimeMs - currentPosition) / 1000
                view.videoTimeTextView.text = remaining.toString()
                // The call-to-action button appears once playback reaches 3000 ms, and only when
                // the ad has one.
                if (view.hasCta && currentPosition >= 3000L) {
                    if (view.ctaButton.visibility == View.GONE) {
                        view.ctaButton.visibility = View.VISIBLE
                    }
                }
                if (remaining < 1L) {
                    view.videoDurationView.visibility = View.GONE
                }
                // Removing any queued refresher before posting keeps just one queued, so the 200
                // ms refreshes do not multiply. In the idle or ended state nothing is reposted and
                // the countdown stops.
                view.playerView.removeCallbacks(view.screenRefresher)
                val playbackState = view.exoPlayer.playbackState
                if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                    view.playerView.postDelayed(view.screenRefresher, 200L)
                }
            }

            16 -> {
                val dialog = target as FingerprintPromptDialog
                val context = dialog.context
                // Without a context the help string cannot be loaded, so the dialog state is left
                // unchanged.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
                } else {
                    dialog.viewModel.setDialogState(1)
                    dialog.viewModel.setHelpText(context.getString(FingerprintStrings.fingerprint_dialog_touch_sensor))
                }
            }

            17 -> {
                // Queue a new work item on the host's runner and start it if nothing is running.
                val host = (target as WorkTrigger).host
                val work: QueuedWork = HostWork(host)
                val runner = host.runner as WorkRunner
                // As in kind 5, the item is linked to its runner before it is queued.
                work.runner = runner
                (runner.pending as ArrayDeque<QueuedWork>).add(work)
                if (runner.current == null) runner.startNext()
            }

            18 -> {
                val cleaner = target as ReferenceCleaner
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, so this branch returns
                        // only when interrupted and holds its thread. Every reference on the queue must be a
                        // TrackedReference, or the cast throws and ends the loop.
                        val reference = (cleaner.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference
                        cleaner.cleanupReference(reference)
                    } catch (interrupted: InterruptedException) {
                        // The interrupt flag is restored and the loop ends.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }

            19 -> {
                val trace = target as AppStartTrace
                // s is set to true only while j is null; otherwise nothing changes.
                if (trace.j == null) {
                    trace.s = true
                }
            }

            else -> (target as PendingCall).complete()
        }
    }
}
