package functions

/** Makes a pair of two values (util.pair.PairFactory). */
interface ValuePairFactory {
    fun <T : Any, U : Any> pair(t: T, u: U): Pair<T, U>
}
