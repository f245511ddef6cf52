package fullscreen

import viewability.ViewabilityEntry

/**
 * Follows the full-screen ad's viewability (as CallbackHandler kind 17 feeds it): each new entry
 * goes to [onEntry] unless [paused]; the latest one is kept in [lastEntry] either way.
 */
interface ViewabilityTracker {
    val paused: Boolean

    var lastEntry: ViewabilityEntry?

    fun onEntry(entry: ViewabilityEntry)
}
