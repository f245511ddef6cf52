/*
 * Accepts one event to send and returns no result to the caller.
 */
package com.zenvitec.booster.internal.feature.event.domain

interface SendEventService {
    fun sendEvent(event: Event)
}
