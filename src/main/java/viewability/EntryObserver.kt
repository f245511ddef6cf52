package viewability

import android.graphics.Rect

/**
 * What a view observer saw of its view at one check: whether it was attached to a window, the
 * share of its area on screen (0 to 1) and the part of it that showed.
 */
class ViewabilityEntry(
    val attached: Boolean,
    val visibleRatio: Double,
    val bounds: Rect?,
) {
    /** Some of an attached view is on screen. */
    fun isViewable(): Boolean = attached && visibleRatio > 0.0
}

/** Told each time the observed view's entry changes, with the one before. */
interface EntryObserver {
    fun onEntryChanged(oldEntry: ViewabilityEntry, newEntry: ViewabilityEntry)
}
