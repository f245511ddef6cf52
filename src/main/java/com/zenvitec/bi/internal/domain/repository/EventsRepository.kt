/*
 * Accepts one Event at a time and returns no result.
 */
package com.zenvitec.bi.internal.domain.repository

import com.zenvitec.bi.internal.data.model.event.Event

internal interface EventsRepository {
    fun saveEvent(event: Event)
}
