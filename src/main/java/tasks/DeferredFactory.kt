package tasks

import app.common.EventTrackingParser
import deferred.Deferred
import java.util.concurrent.Callable

/** Makes the SDK's deferred values from work. */
object DeferredFactory {
    /** Runs [callable] in the background; the deferred settles with what it returns or throws. */
    @JvmStatic
    fun fromCallable(callable: Callable<*>): Deferred = EventTrackingParser.call(callable)
}
