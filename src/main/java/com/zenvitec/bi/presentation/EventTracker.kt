/*
 * Passes each Event straight to SaveEventUseCase, invoked as a function, adding no checks.
 */
package com.zenvitec.bi.presentation

import com.zenvitec.bi.internal.data.model.event.Event
import com.zenvitec.bi.internal.domain.usecase.SaveEventUseCase

internal class EventTracker(private val saveEventUseCase: SaveEventUseCase) {
    fun track(event: Event) {
        saveEventUseCase(event)
    }
}
