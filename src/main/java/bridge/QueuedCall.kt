package bridge

/** A call held back until it can run; DispatchTask runs it. */
class QueuedCall(private val call: Runnable) {
    companion object {
        @JvmStatic
        fun runQueued(queued: QueuedCall) {
            queued.call.run()
        }
    }
}
