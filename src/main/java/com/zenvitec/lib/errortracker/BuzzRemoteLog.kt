package com.zenvitec.lib.errortracker

import io.sentry.Hint as w_2
import io.sentry.Sentry as Q0_2

object BuzzRemoteLog {
    fun sendUnknownError(unknownError: UnknownError) {
        val sentry = Q0_2.getCurrentHub()
        sentry.captureException(unknownError, w_2())
    }

    /**
     * Message is "tag: message", e.g. UnknownError("Ad", "load failed") gives "Ad: load failed".
     */
    class UnknownError(tag: String, message: String) : Exception("$tag: $message")
}
