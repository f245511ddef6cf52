/*
 * Accepts one event at a time and returns nothing to the caller.
 */
package com.zenvitec.booster.internal.feature.event.domain

interface EventRepository {
    fun sendEvent(event: Event)
}
