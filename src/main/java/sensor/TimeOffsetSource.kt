package sensor

/** The sensor stream's time base: added to each event's time (in microseconds) before it is sent. */
interface TimeOffsetSource {
    val timestampOffset: Long
}
