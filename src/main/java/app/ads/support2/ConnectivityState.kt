/*
 * Derives one flag from enabled && connected and pushes it to the dispatcher of each registered
 * observer, pausing or restarting a dispatcher only when the combined flag actually changes.
 */
package app.ads.support2

import java.util.concurrent.CopyOnWriteArrayList

object ConnectivityState {
    var connected = false
    var enabled = true
    var notified = false
    val listeners: CopyOnWriteArrayList<BackgroundObserver> =
        CopyOnWriteArrayList<BackgroundObserver>()
    var subscriberCount = 0

    fun notifyListeners() {
        val notified: Boolean = enabled && connected
        // Only a change reaches listeners; e.g. with enabled true, connected going from false to
        // true sets notified to true, and each paused dispatcher is unpaused.
        if (notified != ConnectivityState.notified) {
            ConnectivityState.notified = notified
            val paused = !notified
            for (listener in listeners) {
                val dispatcher = listener.dispatcher
                // The dispatcher lock keeps the paused check and the stop or start together;
                // unpausing restarts a dispatcher only when its state equals 2.
                synchronized(dispatcher.lock) {
                    if (dispatcher.paused != paused) {
                        dispatcher.paused = paused
                        if (paused) {
                            dispatcher.stop(false)
                        } else if (dispatcher.state == 2) {
                            dispatcher.start()
                        }
                    }
                }
            }
        }
    }
}
