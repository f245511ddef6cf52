package tasks

import app.caller.RequestCaller

/** A request run on the thread that runs this. Kind 1: fire and forget, the answer is closed unread. */
class CallRunnable(val call: RequestCaller, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> runCatching { call.execute().close() }
        }
    }
}
