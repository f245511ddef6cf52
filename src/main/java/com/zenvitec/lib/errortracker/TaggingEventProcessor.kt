/*
 * Event processor that stamps stored tags onto Sentry events and transactions. addTag puts a key
 * into the map and replaces any earlier value for that key. Both process methods copy the map onto
 * the item and return the same object, so this processor never drops an event.
 */
package com.zenvitec.lib.errortracker

import io.sentry.EventProcessor
import io.sentry.Hint
import io.sentry.SentryBaseEvent
import io.sentry.SentryEvent
import io.sentry.protocol.SentryTransaction

class TaggingEventProcessor : EventProcessor {
    private val tags = HashMap<String, String>()

    override fun process(event: SentryEvent, hint: Hint): SentryEvent {
        // Every processed event and transaction gets all stored tags, because the map is never
        // cleared.
        flushTags(event)
        return event
    }

    override fun process(transaction: SentryTransaction, hint: Hint): SentryTransaction {
        flushTags(transaction)
        return transaction
    }

    fun addTag(key: String, value: String) {
        tags[key] = value
    }

    private fun flushTags(event: SentryBaseEvent) {
        for ((key, value) in tags) {
            event.setTag(key, value)
        }
    }
}
