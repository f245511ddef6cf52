package com.zenvitec.lib.errortracker

import io.sentry.EventProcessor as s_2
import io.sentry.Hint as w_2
import io.sentry.SentryBaseEvent
import io.sentry.SentryEvent as e1_2
import io.sentry.protocol.SentryTransaction as A_2

class TaggingEventProcessor : s_2 {
    private val tags = HashMap<String, String>()

    override fun process(event: e1_2, hint: w_2): e1_2 {
        // Every processed event and transaction gets all stored tags, because the map is never
        // cleared.
        flushTags(event)
        return event
    }

    override fun process(transaction: A_2, hint: w_2): A_2 {
        flushTags(transaction)
        return transaction
    }

    fun addTag(key: String, value: String) {
        // A repeated key replaces the earlier value.
        tags[key] = value
    }

    private fun flushTags(event: SentryBaseEvent) {
        for ((key, value) in tags) {
            event.setTag(key, value)
        }
    }
}
