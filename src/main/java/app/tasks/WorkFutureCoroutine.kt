/*
 * Calls worker.a() as one resumable coroutine step and stores the outcome in the worker's f.
 * invoke makes a fresh instance with the given continuation and starts it. invokeSuspend returns
 * COROUTINE_SUSPENDED if the call suspends, and on resume treats the resumed value as the result.
 * Either the result or any thrown error is then set on f.
 */
package app.tasks

import androidx.work.CoroutineWorker
import continuations.SuspendLambda
import coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2

class WorkFutureCoroutine(
    val worker: CoroutineWorker,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first step, 1 once worker.a() has been started; any other value makes
     * invokeSuspend throw.
     */
    var suspendState = 0

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> =
        WorkFutureCoroutine(worker, continuation)

    /**
     * The scope argument is only cast, and each call builds a new instance, so this object's
     * suspendState is never reused.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as WorkFutureCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(value: Any?): Any? {
        val marker = COROUTINE_SUSPENDED
        val state = suspendState
        if (state != 0 && state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (state == 0) {
            io.sentry.config.a_2.e0(value)
        }
        var coroutineResult: Any? = value

        try {
            // On resume the incoming value is worker.a()'s result; the first step sets the state
            // to 1 before calling, so a later resume lands here.
            if (state == 1) {
                io.sentry.config.a_2.e0(coroutineResult)
            } else {
                suspendState = 1
                coroutineResult = worker.a()
                if (coroutineResult === marker) return marker
            }
            // A value that is not a WorkResult also ends in setException through the catch.
            worker.f.set(coroutineResult as WorkResult)
        } catch (error: Throwable) {
            worker.f.setException(error)
        }
        return Unit
    }
}
