package scheduling

import transport.Destination

/** Schedules an upload for each destination that still has stored events. */
class WorkInitializer(@JvmField val store: Any?, @JvmField val scheduler: Scheduler) {
    fun interface Scheduler {
        fun schedule(destination: Destination, attempt: Int, force: Boolean)
    }
}
