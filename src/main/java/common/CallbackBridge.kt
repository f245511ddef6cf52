package common

/**
 * Passes calls to its [delegate]; the calls made before the delegate was ready wait in [pending]
 * until DispatchTask runs them.
 */
class CallbackBridge(val delegate: Any?, private val pending: MutableList<Runnable>) {
    fun runPending() {
        val calls = synchronized(pending) {
            ArrayList(pending).also { pending.clear() }
        }
        calls.forEach { it.run() }
    }
}
