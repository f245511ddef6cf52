package app.executor

import app.dispatch3.DispatchRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs its commands one after another on [executor]: each command is wrapped so that, when it ends,
 * the next one is scheduled.
 */
class SerialTaskRunner(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private val lock = Any()
    @Volatile
    private var active: Runnable? = null

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.add(DispatchRunnable(21, command, this))
            if (active == null) {
                scheduleNext()
            }
        }
    }

    fun scheduleNext() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let { executor.execute(it) }
        }
    }
}
