/*
 * Stores events locally and uploads them in batches. Each save writes the mapped event and then
 * signals a shared flow. A collector started in init counts these signals and decides when to
 * flush. All saves and flushes run on one single-thread dispatcher, so the pending list and the
 * flush time are touched only from that thread.
 */
package com.zenvitec.bi.internal.data

import com.zenvitec.bi.NetworkBlocker
import com.zenvitec.bi.internal.data.model.event.Event
import com.zenvitec.bi.internal.data.model.event.EventEntity
import com.zenvitec.bi.internal.data.model.mapper.EventDtoMapper
import com.zenvitec.bi.internal.data.model.mapper.EventEntityMapper
import com.zenvitec.bi.internal.data.source.event.EventsLocalDataSource
import com.zenvitec.bi.internal.data.source.event.EventsRemoteDataSource
import com.zenvitec.bi.internal.domain.repository.EventsRepository
import com.zenvitec.lib.BuzzLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import java.util.concurrent.Executors

import kotlin.math.ceil
import kotlin.time.Duration.Companion.minutes

internal class EventsRepositoryImpl(
    private val appId: String,
    private val localEventsDataSource: EventsLocalDataSource,
    private val remoteEventsDataSource: EventsRemoteDataSource,
    private val eventEntityMapper: EventEntityMapper,
    private val eventDtoMapper: EventDtoMapper,
    private val networkBlocker: NetworkBlocker,
) : EventsRepository {
    /**
     * With no replay or buffer, emit waits for the collector to take the signal. A signal emitted
     * before collection starts is lost, though its event is already stored.
     */
    private val eventFlow = MutableSharedFlow<EventType>()
    private val coroutineDispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    private val pendingEventTypes: MutableList<EventType> = mutableListOf()

    private var lastFlushTime: Long = System.currentTimeMillis()

    init {
        // An exception outside an upload ends collection; after that, saves are still stored but
        // never trigger a flush.
        CoroutineScope(coroutineDispatcher).launch {
            try {
                subscribeEventProcessor()
            } catch (e: Exception) {
                BuzzLog.e("EventsRepositoryImpl", "subscribeEventProcessor error: $e")
            }
        }
    }

    private suspend fun sendEventsToServer() {
        // While blocked, nothing is deleted or sent, and stored events wait for a later flush.
        if (networkBlocker.isBlocked()) {
            return
        }

        val staleEventsCount = localEventsDataSource.getStaleEventsCount()
        deleteStaleEvent(staleEventsCount)

        val eventsCount = localEventsDataSource.getEventsCount()
        if (eventsCount <= 0) return

        // For example, 120 stored events with a limit of 50 give 3 passes. Each pass re-reads the
        // stored events, and a batch is removed only when the response body is non-empty.
        val requestCount = ceil(eventsCount.toDouble() / localEventsDataSource.getEventQueryLimit()).toInt()
        repeat(requestCount) {
            val events =
                localEventsDataSource.getEvents()
            val eventDtos =
                events.mapNotNull {
                    eventDtoMapper.transform(it)
                }
            val responseBody = remoteEventsDataSource.saveEvents(appId, eventDtos)

            if (responseBody.isNotEmpty()) {
                localEventsDataSource.deleteEvents(events)
            }
        }
    }

    // A failed upload is logged and the collection goes on; its events stay stored for a later flush.
    private suspend fun trySendEventsToServer() {
        try {
            sendEventsToServer()
        } catch (e: Exception) {
            BuzzLog.e("EventsRepositoryImpl", "sendEventsToServer error: $e")
        }
    }

    private suspend fun subscribeEventProcessor() {
        trySendEventsToServer()

        // Flush once 50 events are pending or 10 minutes have passed since the last flush
        eventFlow.collect {
            // The thresholds are checked only when a signal arrives, so an idle app does not flush
            // until its next save. The pending list is cleared even when the upload failed.
            pendingEventTypes.add(it)
            val now = System.currentTimeMillis()
            if (pendingEventTypes.size >= 50 ||
                now - lastFlushTime >= 10.minutes.inWholeMilliseconds
            ) {
                trySendEventsToServer()
                pendingEventTypes.clear()
                lastFlushTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Rounds the stale count up to whole query-limit batches: 120 stale with a limit of 50 gives
     * 2, plus 1 for the remainder, so 3 deletions. A count of 0 gives none.
     */
    suspend fun deleteStaleEvent(staleEventsCount: Int) {
        val deleteRequestCount =
            (staleEventsCount / localEventsDataSource.getEventQueryLimit()).let {
                if (staleEventsCount % localEventsDataSource.getEventQueryLimit() != 0) {
                    it + 1
                } else {
                    it
                }
            }
        repeat(deleteRequestCount) {
            localEventsDataSource.deleteStaleEvents()
        }
    }

    /**
     * Returns at once. If the mapper gives null, nothing is stored, but the signal is still
     * emitted and counts toward the 50.
     */
    override fun saveEvent(event: Event) {
        CoroutineScope(coroutineDispatcher).launch {
            val eventEntity: EventEntity? = eventEntityMapper.transform(event)
            eventEntity?.let {
                val eventEntities: List<EventEntity> = listOf(it)
                localEventsDataSource.saveEvents(eventEntities)
            }
            eventFlow.emit(EventType.SaveEvent)
        }
    }

    enum class EventType {
        SaveEvent,
    }

    companion object
}
