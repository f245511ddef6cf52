package com.zenvitec.bi.internal.data.source.event

import com.zenvitec.bi.internal.data.model.event.EventEntity

internal interface EventsLocalDataSource {
    suspend fun saveEvents(events: List<EventEntity>)

    /** Up to [getEventQueryLimit] events that are not stale, newest first. */
    suspend fun getEvents(): List<EventEntity>

    suspend fun getEventsCount(): Int

    suspend fun getStaleEventsCount(): Int

    suspend fun deleteEvents(events: List<EventEntity>)

    /** Deletes up to [getEventQueryLimit] stale events. */
    suspend fun deleteStaleEvents()

    fun getEventQueryLimit(): Int
}
