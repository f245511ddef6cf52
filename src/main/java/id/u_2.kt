package id

import io.reactivex.functions.Function

/**
 * A with-latest-from operator's combiner [c], which builds the result from the upstream value and
 * the latest values of the other sources (RxJava keeps ObservableWithLatestFromMany's combiner
 * package-private).
 */
class u_2(@JvmField val c: Function<in Array<Any?>, Any?>)
