package app.util

/** Told when a request has run past its timeout (the mediator's reachedToRequestTimeout). */
fun interface TimeoutCallback {
    fun onRequestTimeout()
}
