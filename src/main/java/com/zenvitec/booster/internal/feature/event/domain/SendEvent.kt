/*
 * Use-case wrapper whose invoke hands each event unchanged to sendEventService.sendEvent.
 */
package com.zenvitec.booster.internal.feature.event.domain

class SendEvent(
    private val sendEventService: SendEventService
) {
    operator fun invoke(event: Event) {
        sendEventService.sendEvent(event)
    }
}
