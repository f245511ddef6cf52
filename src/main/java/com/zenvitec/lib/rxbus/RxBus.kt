package com.zenvitec.lib.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Process-wide event bus: post hands an event to every current subscriber of its type; nothing is
 * kept for later subscribers.
 */
object RxBus {
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T : Any> register(eventClass: Class<T>): Observable<T> = bus.ofType(eventClass)
}
