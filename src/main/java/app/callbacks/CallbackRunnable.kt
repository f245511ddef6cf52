package app.callbacks

import app.workers.TaskCallback

/** Posts a [TaskCallback] as a Runnable; kind 17 is BackgroundTask's kind 4, which runs it. */
class CallbackRunnable(private val callback: TaskCallback, private val kind: Int) : Runnable {
    override fun run() {
        callback.onTask()
    }
}
