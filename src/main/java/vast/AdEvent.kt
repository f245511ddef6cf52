package vast

/** The video ad events' types, by the codes OutStreamAdController.fireAdEvent sends. */
object AdEvent {
    object AdEventType {
        /** The linear ad played to its end (the player's ended state). */
        const val COMPLETED: VideoAdEventType = 4

        /** A progress tick of the playing linear ad. */
        const val AD_PROGRESS: VideoAdEventType = 16

        /** The ad's click-through was opened. */
        const val TAPPED: VideoAdEventType = 17

        /** The close button was tapped (no code the controller fires yet uses 6). */
        const val TAPPED_CLOSE: VideoAdEventType = 6
    }
}
