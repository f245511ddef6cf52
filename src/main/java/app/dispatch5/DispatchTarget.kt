package app.dispatch5

/** A dispatch target StubHandler stands in for with an empty [run]. */
interface DispatchTarget {
    fun run()
}
