package tasks

/** A job StubHandler stands in for with an empty [run]. */
interface Job {
    fun run()
}
