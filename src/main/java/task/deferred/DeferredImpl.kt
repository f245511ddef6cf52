/*
 * Holds a one-shot outcome (a value, an exception or a cancellation) behind a single lock: the
 * first completing call wins, and every later one is ignored or rejected. Listeners are queued as
 * DeferredListener objects. Each add method enqueues and then calls flushListeners, which hands
 * the queue to flush only once completed, and every completion path flushes it too. continueWith
 * chains by giving its listener a new DeferredImpl to fill, and await turns a completion listener
 * into a blocking wait.
 */
package task.deferred

import ads.events.CompleteListener
import ads.events.Continuation
import ads.events.Deferred
import ads.events.FailureListener
import ads.events.SuccessListener
import ads.listeners.CanceledListener
import app.tasks.Preconditions
import com.google.android.gms.internal.measurement.ListenerQueue
import com.naver.ads.deferred.RuntimeExecutionException
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

/**
 * @suppress
 */
class DeferredImpl : Deferred {
    private val lock = Any()
    private val listeners = ListenerQueue(4)

    /**
     * Becomes true once, from trySetResult, setException or trySetCanceled, each of which checks
     * it under the lock first.
     */
    private var completed = false
    /**
     * Volatile so isCanceled() can read it without taking the lock.
     */
    @Volatile
    private var canceled = false
    private var resultValue: Any? = null
    private var failure: Exception? = null

    override val result: Any?
        get() = synchronized(lock) {
            // The checks run in order: an incomplete deferred fails the precondition, then a
            // cancellation throws, then a stored failure is thrown wrapped in
            // RuntimeExecutionException. Only after these is the value, possibly null, returned.
            Preconditions.checkState("Deferred is not yet completed.", completed)

            if (canceled) {
                throw CancellationException(
                    "Deferred is already canceled."
                )
            }

            failure?.let {
                throw RuntimeExecutionException(it)
            }

            resultValue
        }

    override val exception: Exception?
        get() = synchronized(lock) {
            failure
        }

    override fun isCanceled(): Boolean {
        return canceled
    }

    override fun isComplete(): Boolean {
        synchronized(lock) {
            return completed
        }
    }

    override fun isSuccessful(): Boolean {
        // A null result still counts as success; only cancellation or a stored exception makes a
        // completed deferred unsuccessful.
        return synchronized(lock) {
            (completed && !canceled && failure == null)
        }
    }

    override fun addOnCanceledListener(
        canceledListener: CanceledListener,
        executor: Executor,
    ): DeferredImpl {
        val listener = DeferredListener(canceledListener, executor)
        // Queueing before the flush means a listener added after completion is still dispatched at
        // once.
        listeners.add(listener)
        flushListeners()

        return this
    }

    override fun continueWith(
        continuation: Continuation,
        executor: Executor,
    ): DeferredImpl {
        // The returned deferred is a new one, not this, and the listener carries it so the
        // continuation's outcome can be written into it.
        val deferred = DeferredImpl()

        val listener = DeferredListener(
            executor, continuation, deferred
        )
        listeners.add(listener)
        flushListeners()

        return deferred
    }

    override fun addOnFailureListener(
        failureListener: FailureListener,
        executor: Executor,
    ): DeferredImpl {
        val listener = DeferredListener(failureListener, executor)
        listeners.add(listener)
        flushListeners()

        return this
    }

    override fun addOnSuccessListener(
        successListener: SuccessListener,
        executor: Executor,
    ): DeferredImpl {
        val listener = DeferredListener(successListener, executor)
        listeners.add(listener)
        flushListeners()

        return this
    }

    fun setException(exception: Exception) {
        // If already completed, the block yields false and the checkState below fails, so unlike
        // trySetResult a second outcome is rejected rather than ignored.
        val set = synchronized(lock) {
            if (completed) {
                return@synchronized false
            }

            completed = true
            failure = exception

            // Flushing under the lock means a listener added concurrently cannot slip in between
            // completion and flush.
            listeners.flush(this)
            return@synchronized true
        }

        Preconditions.checkState("Cannot set the exception", set)
    }

    fun flushListeners() {
        synchronized(lock) {
            if (completed) {
                listeners.flush(this)
            }
        }
    }

    fun addOnCompleteListener(completeListener: CompleteListener, executor: Executor): DeferredImpl {
        val listener = DeferredListener(completeListener, executor)
        listeners.add(listener)
        flushListeners()

        return this
    }

    /**
     * Returns true only for the first completion; later calls leave the stored value untouched and
     * return false.
     */
    fun trySetResult(result: Any?): Boolean {
        synchronized(lock) {
            if (completed) {
                return false
            } else {
                this.completed = true
                this.resultValue = result
                listeners.flush(this)
                return true
            }
        }
    }

    fun trySetCanceled() {
        synchronized(lock) {
            if (!completed) {
                completed = true
                canceled = true

                listeners.flush(this)
            }
        }
    }

    /** The result (the request builders' name, deferred.Deferred). */
    fun value(): Any? = result

    /** Completes with [value]; ignored once completed. */
    fun complete(value: Any?) {
        trySetResult(value)
    }

    /** Fails with [e]; ignored once completed. */
    fun fail(e: Exception) {
        // Testing completed first turns a late failure into a no-op instead of tripping
        // setException's check, and the nested synchronized in setException re-enters the same
        // monitor.
        synchronized(lock) { if (!completed) setException(e) }
    }

    /** Blocks until completed. */
    fun await() {
        // The executor runs each task on the submitting thread, and await has no timeout, so it
        // returns only after completion has flushed this listener.
        val latch = CountDownLatch(1)
        addOnCompleteListener(object : CompleteListener {
            override fun onComplete(deferred: Deferred) = latch.countDown()
        }, Executor { it.run() })
        latch.await()
    }

    fun continueWith(transform: deferred.DeferredTransform, executor: Executor): DeferredImpl =
        continueWith(object : Continuation {
            // The transform is given this deferred, not the argument passed to then; onSettled
            // below likewise gets this deferred.
            override fun then(deferred: Deferred): Any? = transform.transform(this@DeferredImpl)
        }, executor)

    fun addListener(listener: deferred.DeferredListener, executor: Executor): DeferredImpl =
        addOnCompleteListener(object : CompleteListener {
            override fun onComplete(deferred: Deferred) = listener.onSettled(this@DeferredImpl)
        }, executor)

    companion object {
        /** A deferred already completed with [value]. */
        @JvmStatic
        fun complete(value: Any?): DeferredImpl = DeferredImpl().also { it.trySetResult(value) }

        /** Tells [listener] on the main thread when [deferred] has completed. */
        @JvmStatic
        fun addListener(deferred: DeferredImpl, listener: (DeferredImpl) -> Unit): DeferredImpl =
            deferred.addOnCompleteListener(object : CompleteListener {
                override fun onComplete(deferred2: Deferred) = listener(deferred)
            }, concurrency.TaskExecutors.mainExecutor)
    }
}
