/*
 * Wraps EventsDao with a rolling seven-day cutoff, a fixed 50-row page size and the server's type
 * filter, which is applied on save.
 */
package com.zenvitec.bi.internal.data.source.event.local

import com.zenvitec.bi.internal.data.filter.EventFilter
import com.zenvitec.bi.internal.data.model.event.EventEntity
import com.zenvitec.bi.internal.data.source.event.EventsLocalDataSource
import java.util.concurrent.TimeUnit

/**
 * Events older than [STALE_PERIOD_MILLIS] are stale: never sent, only deleted.
 */
internal class EventsLocalDataSourceImpl(
    private val eventDao: EventsDao,
    private val eventFilter: EventFilter,
) : EventsLocalDataSource {
    override suspend fun saveEvents(events: List<EventEntity>) {
        // Filtered rows are dropped before the insert. A list in which every event is filtered
        // still reaches insertEvent, as an empty collection.
        eventDao.insertEvent(events.filterNot { eventFilter.isFiltered(it.type) })
    }

    override suspend fun getEvents(): List<EventEntity> = eventDao.getEvents(staleBefore(), EVENT_QUERY_LIMIT)

    /**
     * A null count from the DAO reads as zero.
     */
    override suspend fun getEventsCount(): Int = eventDao.getEventsCount(staleBefore()) ?: 0

    override suspend fun getStaleEventsCount(): Int = eventDao.getStaleEventsCount(staleBefore()) ?: 0

    override suspend fun deleteEvents(events: List<EventEntity>) {
        eventDao.deleteEvents(events.map { it.id })
    }

    override suspend fun deleteStaleEvents() {
        eventDao.deleteStaleEvents(staleBefore(), EVENT_QUERY_LIMIT)
    }

    override fun getEventQueryLimit(): Int = EVENT_QUERY_LIMIT

    /**
     * Recomputed on each call, so the cutoff moves with the clock. At now = 1,000,000,000 ms it is
     * 1,000,000,000 − 604,800,000 = 395,200,000.
     */
    private fun staleBefore(): Long = System.currentTimeMillis() - STALE_PERIOD_MILLIS

    companion object {
        private const val EVENT_QUERY_LIMIT = 50
        private val STALE_PERIOD_MILLIS = TimeUnit.DAYS.toMillis(7)
    }
}
