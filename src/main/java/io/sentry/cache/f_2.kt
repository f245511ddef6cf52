package io.sentry.cache

import window.host.ListenerEntry
import window.layout.WindowLayoutResult

/**
 * A queued call, [kind] picking what it does (one class for several short tasks). Kind 18: the
 * layout listener [target] (a ListenerEntry) gets the window layout [argument].
 */
class f_2(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        (target as ListenerEntry).callback.accept(argument as WindowLayoutResult)
    }
}
