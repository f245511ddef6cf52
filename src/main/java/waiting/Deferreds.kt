package waiting

import deferred.Deferred

/** Waiting on the ad SDK's deferred values from a worker thread. */
object Deferreds {
    /** Blocks until [deferred] settles and gives its value (throws its failure). */
    @JvmStatic
    fun await(deferred: Deferred): Any? {
        deferred.await()
        return deferred.value()
    }
}
