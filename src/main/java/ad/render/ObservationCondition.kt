package ad.render

/** A condition an ad's observation checks: told when observing starts and stops, and reset to a new value. */
interface ObservationCondition {
    fun onStarted()

    fun onStopped()

    fun reset(value: Any?)
}
