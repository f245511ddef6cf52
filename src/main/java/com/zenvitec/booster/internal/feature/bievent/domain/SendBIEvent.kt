/*
 * Use case that passes one event to the @BIEvent EventRepository, which BoosterBIModule binds to
 * BIEventRepositoryImpl. That repository stores the event locally, then uploads it later in a
 * batch.
 */
package com.zenvitec.booster.internal.feature.bievent.domain

import com.zenvitec.booster.internal.feature.bievent.di.BIEvent
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import javax.inject.Inject

class SendBIEvent @Inject constructor(
        @param:BIEvent private val eventRepository: EventRepository
) {

    operator fun invoke(event: Event) {
        eventRepository.sendEvent(event)
    }
}
