/*
 * Holds one parsed linear creative: skip offset, duration, media files, parameters, tracking
 * events, video clicks and icons.
 */
package vast

public data class LinearImpl(
    val skipOffset: Long,
    val duration: Long,
    val mediaFiles: MediaFilesImpl?,
    val adParameters: AdParametersImpl?,
    @JvmField val trackingEvents: List<TrackingEventImpl>,
    @JvmField val videoClicks: VideoClicks?,
    val icons: List<IconImpl>,
) {

    public companion object {

    }

}
