package app.lang

/** Two values read back by position (the advertising-id lookup's limit flag and id). */
class ValuePair<A, B>(private val first: A, private val second: B) {
    fun first(): A = first

    fun second(): B = second
}
