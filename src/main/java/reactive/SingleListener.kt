package reactive

/** RxJava's SingleObserver, as the hubs take it (any value). */
typealias SingleListener = io.reactivex.SingleObserver<Any?>
