package com.zenvitec.lib.errortracker

import io.sentry.e1_2
import io.sentry.protocol.s_2

class ExceptionUtils {
    companion object {
        fun isZenvitecEvent(event: e1_2?): Boolean {
            // A null event or a null list gives false; one matching entry is enough.
            val exceptions = event?.t?.a
            exceptions?.forEach {
                if (isZenvitecException(it)) {
                    return true
                }
            }
            return false
        }

        fun isZenvitecException(exception: s_2): Boolean {
            val stacktrace = exception.e
            if (stacktrace != null) {
                stacktrace.a?.forEach {
                    // Substring match anywhere in c; a null e, a or c counts as no match.
                    if (it.c?.contains("com.zenvitec") == true) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
