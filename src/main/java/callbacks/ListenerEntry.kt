package callbacks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The continuation that SerialExecutor.enqueue chains each runnable with (kind 26): once the
 * previous task is done, whatever its outcome, it runs [target] (a Runnable) and gives a done task.
 */
class ListenerEntry(@JvmField val target: Any?, @JvmField val kind: Int) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> {
        (target as Runnable).run()
        return Tasks.forResult(null)
    }
}
