package app.vast

/**
 * Holds one click-through URL and a mutable list of click-tracking URLs.
 */
data class VideoClicks(
    var clickThrough: String,
    var clickTracking: MutableList<String>
)
