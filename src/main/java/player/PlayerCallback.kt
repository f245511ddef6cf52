package player

/** A player's readiness and end, as the hub app/dispatch3/SharedHandler hears them. */
interface PlayerCallback {
    fun onReady()
    fun onFinished()
}
