package sync

/** Work run under the event store's guard (in its transaction). */
fun interface GuardedWork {
    fun execute(): Any?
}
