/*
 * Tells whether a Sentry event comes from this SDK, which the before-send hook needs to decide. An
 * event matches when any of its exceptions has a stack frame whose module contains "com.zenvitec".
 * A frame in com.zenvitec.lib.endpoint matches, while one in org.example does not. A null event,
 * or one without exceptions, gives false.
 */
package com.zenvitec.lib.errortracker

import io.sentry.SentryEvent
import io.sentry.protocol.SentryException

class ExceptionUtils {
    companion object {
        fun isZenvitecEvent(event: SentryEvent?): Boolean {
            val exceptions = event?.exceptions
            exceptions?.forEach {
                if (isZenvitecException(it)) {
                    return true
                }
            }
            return false
        }

        fun isZenvitecException(exception: SentryException): Boolean {
            val stacktrace = exception.stacktrace
            if (stacktrace != null) {
                stacktrace.frames?.forEach {
                    // Substring match anywhere in c; a null stacktrace, frames or module counts as no match.
                    if (it.module?.contains("com.zenvitec") == true) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
