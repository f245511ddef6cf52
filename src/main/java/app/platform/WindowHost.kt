package app.platform

/** A task StubHandler stands in for with an empty [run]. */
interface WindowHost {
    fun run()
}
