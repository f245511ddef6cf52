/*
 * Sends an UnknownError, whose message reads "tag: message", to the global Sentry hub, not to a
 * BuzzErrorTracker's own hub.
 */
package com.zenvitec.lib.errortracker

import io.sentry.Hint
import io.sentry.Sentry

object BuzzRemoteLog {
    fun sendUnknownError(unknownError: UnknownError) {
        val sentry = Sentry.getCurrentHub()
        sentry.captureException(unknownError, Hint())
    }

    class UnknownError(tag: String, message: String) : Exception("$tag: $message")
}
