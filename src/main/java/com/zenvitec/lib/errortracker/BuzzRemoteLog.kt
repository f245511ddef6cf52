package com.zenvitec.lib.errortracker

import io.sentry.Q0_2
import io.sentry.w_2

object BuzzRemoteLog {
    fun sendUnknownError(unknownError: UnknownError) {
        val sentry = Q0_2.c()
        sentry.J(unknownError, w_2())
    }

    /**
     * Message is "tag: message", e.g. UnknownError("Ad", "load failed") gives "Ad: load failed".
     */
    class UnknownError(tag: String, message: String) : Exception("$tag: $message")
}
