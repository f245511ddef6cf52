package reactive

/** RxJava's ObservableSource, as the hubs take it (any value). */
typealias Source = io.reactivex.ObservableSource<Any?>
