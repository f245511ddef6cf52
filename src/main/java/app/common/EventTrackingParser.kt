package app.common

import concurrency.TaskExecutors
import deferred.Deferred
import java.util.concurrent.Callable

/** Runs the SDK's background work ([call]). */
object EventTrackingParser {
    /** Runs [callable] on the background executor; the deferred settles with its result or exception. */
    @JvmStatic
    fun call(callable: Callable<*>): Deferred {
        val deferred = Deferred()
        TaskExecutors.backgroundExecutor.execute {
            try {
                deferred.complete(callable.call())
            } catch (e: Exception) {
                deferred.fail(e)
            }
        }
        return deferred
    }
}
