package app.playback

/**
 * Called when an observed view has met an entry's condition (seen long enough, attached).
 */
fun interface ViewCallback {
    fun onViewEvent()
}
