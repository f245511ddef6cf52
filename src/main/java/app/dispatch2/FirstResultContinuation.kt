package app.dispatch2

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The continuation TaskCombiner.anyOf attaches to both tasks (kind 3): the first task to succeed
 * or fail decides [source]; when both are cancelled, the second one cancels [cancellation].
 */
class FirstResultContinuation(
    @JvmField val source: TaskCompletionSource<Any?>,
    @JvmField val otherCancelled: AtomicBoolean,
    @JvmField val kind: Int,
    @JvmField val cancellation: CancellationTokenSource,
) : Continuation<Any?, Task<Void?>> {
    override fun then(task: Task<Any?>): Task<Void?> {
        if (task.isSuccessful) {
            source.trySetResult(task.result)
        } else if (task.exception != null) {
            source.trySetException(task.exception!!)
        } else if (otherCancelled.getAndSet(true)) {
            cancellation.cancel()
        }
        return Tasks.forResult(null)
    }
}
