package loading

/**
 * Counts pending loads: DispatchTask decrements it under [lock], and reaching 0 completes it. A
 * decrement below 0 is recorded as [failure]; a released counter ignores decrements.
 */
class PendingCounter(var pendingCount: Long, private val onComplete: Runnable) {
    val lock = Any()
    var isReleased = false
    var failure: Exception? = null

    fun complete() {
        onComplete.run()
    }
}
