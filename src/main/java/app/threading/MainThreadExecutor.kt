/*
 * Runs each submitted runnable by posting it to a Handler, which the one-argument constructor
 * binds to the main looper. Only mode 2 checks the result of post. In every other mode, a post the
 * handler refuses is dropped without error.
 */
package app.threading

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

class MainThreadExecutor(
    @JvmField val handler: Handler,
    @JvmField val mode: Int,
) : Executor {

    constructor(mode: Int) : this(Handler(Looper.getMainLooper()), mode)

    override fun execute(command: Runnable) {
        when (mode) {
            // Mode 2 rejects the task when the handler can no longer accept messages.
            2 -> if (!handler.post(command)) {
                throw RejectedExecutionException("$handler is shutting down")
            }
            else -> handler.post(command)
        }
    }
}
