package ads.events

import ads.listeners.CanceledListener
import java.util.concurrent.Executor

/**
 * The SDK's deferred result (task/deferred/DeferredImpl): read [result] only once complete; the
 * listeners run on their executor when it completes.
 */
interface Deferred {
    val result: Any?
    val exception: Exception?

    fun isCanceled(): Boolean

    fun isComplete(): Boolean

    fun isSuccessful(): Boolean

    fun addOnCanceledListener(canceledListener: CanceledListener, executor: Executor): Deferred

    fun continueWith(continuation: Continuation, executor: Executor): Deferred

    fun addOnFailureListener(failureListener: FailureListener, executor: Executor): Deferred

    fun addOnSuccessListener(successListener: SuccessListener, executor: Executor): Deferred
}

/** Makes the next deferred's result from a completed one. */
interface Continuation {
    fun then(deferred: Deferred): Any?
}

/** Told when a deferred completes, whatever the outcome. */
interface CompleteListener {
    fun onComplete(deferred: Deferred)
}

/** Told a failed deferred's exception: the one failure listener of the deferreds. */
typealias FailureListener = deferred.FailureListener

/** Told a successful deferred's result: the one success listener of the deferreds. */
typealias SuccessListener = deferred.SuccessListener<Any?>
