package events

/** A timed message (time in ms), as the hub app/dispatch3/SharedHandler hears it. */
interface EventListener {
    fun onMessage(time: Long, message: String)
}
