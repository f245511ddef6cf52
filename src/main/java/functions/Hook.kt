package functions

/** A hook StubHandler stands in for with an empty [run]. */
interface Hook {
    fun run()
}
