package app.util

import android.os.Handler

/**
 * Runs delayed actions on one handler: the ad adapters' load timeout and expiry, the player's
 * progress timer. Cancelling drops every action still waiting; actions already run are done.
 */
class HandlerScheduler(private val handler: Handler) {

    private val pending = ArrayList<Runnable>()

    fun schedule(delayMillis: Long, action: Runnable) {
        val entry = object : Runnable {
            override fun run() {
                synchronized(pending) { pending.remove(this) }
                action.run()
            }
        }
        synchronized(pending) { pending.add(entry) }
        handler.postDelayed(entry, delayMillis)
    }

    fun cancel() {
        synchronized(pending) {
            pending.forEach(handler::removeCallbacks)
            pending.clear()
        }
    }

    fun cancelAll() = cancel()

    fun stop() = cancel()
}
