package io.sentry.hints

/** A hint that names itself (the hub app/dispatch3/SharedHandler gives no name: null). */
interface h_2 {
    fun label(): String?
}
