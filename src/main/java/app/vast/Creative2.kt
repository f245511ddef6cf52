/*
 * Holds one creative's id, duration, tracking lists keyed by event name, click data and media
 * file, all as mutable fields.
 */
package app.vast

data class Creative2(
    var creativeId: Int,
    var duration: Int,
    var trackEvents: MutableMap<String, MutableList<Tracking2?>>,
    var videoClicks: VideoClicks,
    var mediaFile: MediaFile2
) {
    override fun toString(): String =
        "Creative(creativeId=$creativeId, duration=$duration, trackEvents=$trackEvents, videoClicks=$videoClicks, mediaFile=$mediaFile)"
}
