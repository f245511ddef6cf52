package com.zenvitec.lib.errortracker

import io.sentry.SentryEvent as e1_2
import io.sentry.protocol.SentryException as s_2

class ExceptionUtils {
    companion object {
        fun isZenvitecEvent(event: e1_2?): Boolean {
            // A null event or a null list gives false; one matching entry is enough.
            val exceptions = event?.exceptions
            exceptions?.forEach {
                if (isZenvitecException(it)) {
                    return true
                }
            }
            return false
        }

        fun isZenvitecException(exception: s_2): Boolean {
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
