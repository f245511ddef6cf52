package io.flutter.plugin.editing

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the coroutine of AdUtils.awaitTask when its task completes (the ad SDK's own code under
 * this short name): the task's exception, a cancellation, or its result.
 */
class a_2<T>(private val cont: CancellableContinuation<Any?>) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        val e = task.exception
        if (e != null) cont.resumeWithException(e)
        else if (task.isCanceled) cont.cancel(null)
        else cont.resume(task.result)
    }
}
