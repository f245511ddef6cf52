package waiting

import ads.events.CompleteListener
import ads.events.Deferred
import task.deferred.DeferredImpl
import java.util.concurrent.CountDownLatch

/**
 * [Deferreds.await] for the SDK's task deferreds (DeferredImpl, e.g. the task of a TaggedWrapper
 * completion source): blocks until [task] settles and gives its result (throws its failure).
 */
fun Deferreds.await(task: DeferredImpl): Any? {
    val settled = CountDownLatch(1)
    task.addOnCompleteListener(object : CompleteListener {
        override fun onComplete(deferred: Deferred) = settled.countDown()
    }, Runnable::run)
    settled.await()
    return task.result
}
