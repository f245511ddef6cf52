package app.playback

/**
 * Something that watches a view while an ad shows (ActiveViewObserver): started, stopped, released.
 */
interface PlaybackHandle {
    fun start()

    fun stop()

    fun release()
}
