package events

import kotlinx.coroutines.CompletableDeferred

/** Completes a waiting [deferred] with a value; only the first completion counts. */
class Completer(val deferred: CompletableDeferred<Any?>) {
    fun complete(value: Any?): Boolean = deferred.complete(value)
}
