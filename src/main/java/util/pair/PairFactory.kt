/*
 * Supplies ValuePairFactory by wrapping two non-null values in a Kotlin Pair.
 */
package util.pair

import functions.ValuePairFactory
import kotlin.Pair as Pair2

object PairFactory : ValuePairFactory {
    override fun <T : Any, U : Any> pair(t: T, u: U): Pair2<T, U> = Pair2(t, u)
}
