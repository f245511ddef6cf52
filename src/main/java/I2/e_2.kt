package I2

/** Told of an event report's outcome (EventReporter's target): [t] sent, [p] failed. */
interface e_2 {
    fun t()
    fun p()
}
