/*
 * Holds an icon's optional click-through URI and its click-tracking entries.
 */
package vast

import parser.PropertyHolder

data class IconClicksImpl(
    val iconClickThrough: String?,
    val iconClickTrackings: ArrayList<NonProgressEventTracker>,
) {
    companion object IconClickThroughProperties : PropertyHolder
}
