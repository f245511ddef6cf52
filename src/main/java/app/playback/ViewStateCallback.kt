package app.playback

/**
 * Hears that the user has shown interest in an ad (AdAdapter.notifyUserShowInterest).
 */
fun interface ViewStateCallback {
    fun onUserShowInterest()
}
