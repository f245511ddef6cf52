/*
 * A two-argument suspend lambda bound to a JobFuture owner and a CoroutineWorker. invoke builds a
 * fresh instance with the given continuation and runs it. invokeSuspend keeps its step in
 * suspendState. The first entry records owner as pendingFuture and moves to step 1, and a resume
 * in step 1 sets the resumed value on that future's underlying.
 */
package app.tasks

import androidx.work.CoroutineWorker
import continuations.SuspendLambda
import coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class WorkerCoroutine(
    val owner: JobFuture,
    val worker: CoroutineWorker,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Set on the first step and read on resume, when the resumed value is stored into its
     * underlying.
     */
    var pendingFuture: JobFuture? = null

    var suspendState = 0

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> =
        WorkerCoroutine(owner, worker, continuation)

    /**
     * Whatever invokeSuspend returns, including a suspension marker, invoke returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as WorkerCoroutine).invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(value: Any?): Any? {
        // Only states 0 and 1 are valid; state 1 means the first step already stored owner in
        // pendingFuture.
        if (suspendState != 0) {
            if (suspendState != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            val future = pendingFuture
            io.sentry.config.a_2.e0(value)
            future!!.underlying.set(value)
            return Unit
        }
        io.sentry.config.a_2.e0(value)

        pendingFuture = owner
        suspendState = 1
        throw IllegalStateException("Not implemented")
    }
}
