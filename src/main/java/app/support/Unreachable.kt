package app.support

/**
 * Marks a value taken on a path that cannot run (an element of a list that is always empty); the
 * caller throws right after.
 */
object Unreachable {
    @JvmStatic
    fun consume(value: Any?) {
    }
}
