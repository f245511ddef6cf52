package tasks

import concurrency.TaskExecutors
import deferred.Deferred
import java.util.concurrent.Callable

/** Makes the SDK's deferred values from work. */
object DeferredFactory {
    /** Runs [callable] in the background; the deferred settles with what it returns or throws. */
    @JvmStatic
    fun fromCallable(callable: Callable<*>): Deferred {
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
