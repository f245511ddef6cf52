package G5

/**
 * Holds the reporter [h] that app.bridge.TaggedWrapper's timing callbacks (Q5.b_2) hand each
 * operation's result code and duration to.
 */
class e_2(@JvmField val h: LatencyReporter)

/** Takes how long a coded operation took: [B] for a finished one with its message, [z] for the code alone. */
interface LatencyReporter {
    fun B(code: Int, durationMillis: Long, first: Any?, second: Any?, message: String?)

    fun z(code: Int, durationMillis: Long)
}
