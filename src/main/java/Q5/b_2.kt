package Q5

/**
 * Told when a timed operation ends: [q] with its start time, message and result code, [d] with the
 * code and start time only (app.bridge.TaggedWrapper reports both to G5.e_2's reporter).
 */
interface b_2 {
    fun q(startTimeMillis: Long, message: String?, code: Int)

    fun d(code: Int, startTimeMillis: Long)
}
