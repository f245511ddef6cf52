package events

/**
 * The MRAID container's ready event (the MRAID spec's `ready`), sent as the mediator's other
 * events are: a script call named after the event.
 */
class ReadyEvent : () -> String {
    override fun invoke(): String = "readyEvent()"

    companion object {
        @JvmField val INSTANCE = ReadyEvent()
    }
}
