package concurrency

import android.os.Handler
import android.os.Looper
import deferred.Deferred
import deferred.DeferredListener
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The executors the SDK's deferred chains run on. */
object TaskExecutors {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val mainExecutor = Executor { mainHandler.post(it) }

    @JvmField
    val backgroundExecutor: Executor = Executors.newCachedThreadPool()
}

/** Tells [listener] on the main thread when this deferred has settled. */
fun Deferred.addCallback(listener: DeferredListener): Deferred = addListener(listener, TaskExecutors.mainExecutor)
