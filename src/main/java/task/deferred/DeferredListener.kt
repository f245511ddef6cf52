/*
 * Wraps one listener with its executor and a kind code so the deferred's queue can handle every
 * listener the same way. On dispatch, each kind tests the completed deferred's state. When the
 * state applies, it submits a runnable carrying this listener to the executor.
 */
package task.deferred

import ads.events.CompleteListener
import ads.events.Continuation
import ads.events.Deferred
import ads.events.FailureListener
import ads.events.SuccessListener
import ads.listeners.CanceledListener
import app.dispatch3.DispatchRunnable
import app.tasks.DispatchTask
import java.util.concurrent.Executor

/**
 * Hands one listener of a [DeferredImpl] to its executor once the deferred completes.
 *
 * [kind] selects the listener: 0 canceled, 1 complete, 2 continuation, 3 failure, 4 success.
 * For a continuation, [lock] is the deferred that receives its outcome.
 *
 * @suppress
 */
class DeferredListener private constructor(
    val kind: Int,
    val executor: Executor,
    val target: Any?,
    val lock: Any,
) {

    /**
     * Each constructor except the continuation one supplies a fresh Any() as lock, so those
     * listeners synchronize only on their own object.
     */
    constructor(
        canceledListener: CanceledListener,
        executor: Executor,
    ) : this(0, executor, canceledListener, Any())

    constructor(
        completeListener: CompleteListener,
        executor: Executor,
    ) : this(1, executor, completeListener, Any())

    constructor(
        executor: Executor,
        continuation: Continuation,
        deferred: DeferredImpl,
    ) : this(2, executor, continuation, deferred)

    constructor(
        failureListener: FailureListener,
        executor: Executor,
    ) : this(3, executor, failureListener, Any())

    constructor(
        successListener: SuccessListener,
        executor: Executor,
    ) : this(4, executor, successListener, Any())

    fun dispatch(deferred: Deferred) {
        when (kind) {
            0 -> {
                if (deferred.isCanceled()) {
                    synchronized(lock) {
                        // target is tested under this listener's own lock just before the runnable
                        // is built.
                        if (target != null) {
                            executor.execute(DispatchTask(this, 28))
                        }
                    }
                }
            }
            1 -> {
                synchronized(lock) {
                    if (target != null) {
                        // Complete listeners are submitted for every outcome: value, exception or
                        // cancellation.
                        executor.execute(DispatchRunnable(13, this, deferred))
                    }
                }
            }
            2 -> {
                // Continuations are submitted whatever the outcome, without taking the lock, so
                // the chained deferred is always handed a runnable.
                val runnable = DispatchRunnable(14, deferred, this)
                executor.execute(runnable)
            }
            3 -> {
                // Runs only for a stored exception, so a successful or canceled deferred never
                // reaches failure listeners.
                if (!deferred.isSuccessful() && !deferred.isCanceled()) {
                    synchronized(lock) {
                        if (target != null) {
                            executor.execute(DispatchRunnable(15, this, deferred))
                        }
                    }
                }
            }
            else -> {
                // Since the primary constructor is private, else is reached only by kind 4, the
                // success listeners.
                if (deferred.isSuccessful()) {
                    synchronized(lock) {
                        if (target != null) {
                            executor.execute(DispatchRunnable(16, this, deferred))
                        }
                    }
                }
            }
        }
    }
}
