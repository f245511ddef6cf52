/*
 * Calls tick on the handler's thread every 200 ms between startPolling and stopPolling; the
 * runnable posts itself again after each tick.
 */
package scheduler

import android.os.Handler

/** Calls [tick] on [handler] every [INTERVAL_MILLIS] while polling. */
class ProgressPoller(val handler: Handler, val tick: () -> Unit) {
    private var polling = false

    private val poll = object : Runnable {
        override fun run() {
            tick()
            // The flag is checked after tick, so a tick that calls stopPolling ends the loop
            // without another post.
            if (polling) handler.postDelayed(this, INTERVAL_MILLIS)
        }
    }

    fun startPolling() {
        if (polling) return
        polling = true
        handler.post(poll)
    }

    fun stopPolling() {
        polling = false
        handler.removeCallbacks(poll)
    }

    fun stop() = stopPolling()

    companion object {
        const val INTERVAL_MILLIS = 200L
    }
}
