package functions

/** RxJava's Function, as the hubs take it (any value to any value). */
typealias Mapper = io.reactivex.functions.Function<Any?, Any?>
