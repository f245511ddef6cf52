package com.google.android.gms.internal.measurement

import ads.events.Deferred
import task.deferred.DeferredListener
import java.util.ArrayDeque

/**
 * The listeners waiting on one DeferredImpl (the SDK's own code under this package). [flush] hands
 * each queued listener the completed deferred once and empties the queue.
 */
class ListenerQueue(initialCapacity: Int) {
    private val lock = Any()
    private val queue = ArrayDeque<DeferredListener>(initialCapacity)
    private var flushing = false

    fun add(listener: DeferredListener) {
        synchronized(lock) { queue.add(listener) }
    }

    fun flush(deferred: Deferred) {
        synchronized(lock) {
            if (flushing) return
            flushing = true
        }
        while (true) {
            val next = synchronized(lock) {
                queue.poll() ?: run {
                    flushing = false
                    null
                }
            } ?: return
            next.dispatch(deferred)
        }
    }
}
