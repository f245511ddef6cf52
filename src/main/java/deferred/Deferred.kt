package deferred

import java.util.concurrent.Executor

/**
 * The ad SDK's deferred value: it settles once, with a value or an exception. Transforms added
 * with [continueWith] run on their executor once it has settled and settle the deferred they
 * return with what they give back (or throw).
 */
class Deferred {
    private val lock = Object()
    private var settled = false
    private var result: Any? = null
    private var failure: Exception? = null
    private val waiting = ArrayList<Runnable>()

    val isSuccessful: Boolean
        get() = synchronized(lock) { settled && failure == null }

    val exception: Exception?
        get() = synchronized(lock) { failure }

    /** The value; throws the failure (wrapped) when it failed, and fails the check before it settled. */
    fun value(): Any? = synchronized(lock) {
        check(settled) { "Deferred is not yet completed." }
        failure?.let { throw IllegalStateException(it) }
        result
    }

    fun complete(value: Any?) {
        settle(value, null)
    }

    /** Settles with [value]; false when it had already settled. */
    fun trySetResult(value: Any?): Boolean = settle(value, null)

    fun fail(e: Exception) {
        settle(null, e)
    }

    private fun settle(value: Any?, e: Exception?): Boolean {
        val runs = synchronized(lock) {
            if (settled) return false
            settled = true
            result = value
            failure = e
            lock.notifyAll()
            ArrayList(waiting).also { waiting.clear() }
        }
        runs.forEach { it.run() }
        return true
    }

    /** Blocks until settled. */
    fun await() {
        synchronized(lock) {
            while (!settled) lock.wait()
        }
    }

    fun continueWith(transform: DeferredTransform, executor: Executor): Deferred {
        val next = Deferred()
        whenSettled {
            executor.execute {
                try {
                    next.complete(transform.transform(this))
                } catch (e: Exception) {
                    next.fail(e)
                }
            }
        }
        return next
    }

    fun addListener(listener: DeferredListener, executor: Executor): Deferred {
        whenSettled { executor.execute { listener.onSettled(this) } }
        return this
    }

    companion object {
        /** A deferred already settled with [value]. */
        fun complete(value: Any?): Deferred = Deferred().also { it.complete(value) }

        /** Tells [listener] on the main thread when [deferred] has settled. */
        fun addListener(deferred: Deferred, listener: (Deferred) -> Unit): Deferred =
            deferred.addListener(object : DeferredListener {
                override fun onSettled(previous: Deferred) = listener(previous)
            }, concurrency.TaskExecutors.mainExecutor)
    }

    private fun whenSettled(run: Runnable) {
        synchronized(lock) {
            if (!settled) {
                waiting.add(run)
                return
            }
        }
        run.run()
    }
}

/** The next step of a deferred chain: gets the settled deferred, gives the next value. */
interface DeferredTransform {
    fun transform(previous: Deferred): Any?
}

/** Told when a deferred has settled. */
interface DeferredListener {
    fun onSettled(previous: Deferred)
}
