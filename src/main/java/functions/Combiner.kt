package functions

/** RxJava's BiFunction, as the hubs take it (two values to one). */
typealias Combiner = io.reactivex.functions.BiFunction<Any?, Any?, Any?>
