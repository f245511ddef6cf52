package com.zenvitec.lib.errortracker

import io.sentry.H0_2
import io.sentry.L_2
import io.sentry.Q0_2
import io.sentry.e1_2
import io.sentry.protocol.A_2
import io.sentry.s_2
import io.sentry.w_2

class TaggingEventProcessor : s_2 {
    private val tags = HashMap<String, String>()

    override fun process(event: e1_2, hint: w_2): e1_2 {
        // Every processed event and transaction pushes all stored tags again, because the map is
        // never cleared.
        flushTags()
        return event
    }

    override fun process(transaction: A_2, hint: w_2): A_2 {
        flushTags()
        return transaction
    }

    fun addTag(key: String, value: String) {
        // A repeated key replaces the earlier value.
        tags[key] = value
    }

    private fun flushTags() {
        for ((key, value) in tags) {
            Q0_2.b { scope: L_2 ->
                (scope as H0_2).d(key, value)
            }
        }
    }
}
