package app.dispatch3

import java.util.Queue

// lifecycle 2.3.1's DispatchQueue is a Kotlin-internal class; DispatchRunnable kind 20 copies its own
// enqueue lambda, so the queue and drainQueue are reached by their names in the library.
private val dispatchQueueClass get() = Class.forName("androidx.lifecycle.DispatchQueue")

@Suppress("UNCHECKED_CAST")
val Any.queue get() = dispatchQueueClass.getDeclaredField("queue").apply { isAccessible = true }.get(this) as Queue<Runnable>
fun Any.drainQueue() { dispatchQueueClass.getMethod("drainQueue").invoke(this) }
