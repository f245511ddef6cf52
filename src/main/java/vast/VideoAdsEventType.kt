package vast

/**
 * The out-stream renderer's names of the video ad event codes (OutStreamAdController.fireAdEvent's):
 * 3 loaded and 4 completed (fireAdEvent fires the "loaded" and "complete" trackers for them),
 * 13/14 the player's mute/unmute, 16 the progress tick, 17 the opened click-through, 19 the pause.
 */
object VideoAdsEventType {
    const val EVENT_LOADED: VideoAdEventType = 3
    const val EVENT_COMPLETED: VideoAdEventType = 4
    const val EVENT_MUTE: VideoAdEventType = 13
    const val EVENT_UNMUTE: VideoAdEventType = 14
    const val EVENT_AD_BROKEN: VideoAdEventType = 16
    const val EVENT_CLICKED: VideoAdEventType = 17
    const val EVENT_CONTENT_PAUSE_REQUESTED: VideoAdEventType = 19
}
