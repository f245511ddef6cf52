/*
 * Wraps the event DAO in RxJava streams. Reads turn stored rows into domain events, inserts turn
 * domain events into local DTOs, and deletes go by id or by age. Each call gets the DAO from the
 * database again.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

internal class LocalEventDataSource(private val eventDatabase: EventDatabase) {
    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; deleteExpired passes now minus this as the
         * cutoff.
         */
        const val EXPIRED_TIME_MILLISECONDS = 24 * 60 * 60 * 1000
        const val MAX_EVENTS_COUNT = 300
    }

    private val eventDao: EventDao
        get() = eventDatabase.eventDao()

    fun deleteEvents(events: Collection<Event>) = eventDao.deleteEvents(events.map { it.id })

    fun deleteExpired(): Completable {
        return eventDao.deleteUntil(System.currentTimeMillis() - EXPIRED_TIME_MILLISECONDS)
    }

    /**
     * The stamped copy is written back before anything is emitted, but the emitted model is built
     * from the row as it was read, so its fetchedAt is not the new stamp.
     */
    fun fetchEvent(): Maybe<Event> {
        return eventDao.fetchEvent()
            .flatMap { event ->
                // Store the fetched event again, stamped with the current time
                eventDao.insertEvent(listOf(event.copy(fetchedAt = System.currentTimeMillis())))
                    .andThen(Maybe.just(event))
            }
            .map { it.toModel() }
    }

    fun fetchEventCount(): Single<Int> {
        return eventDao.fetchEventCount()
    }

    fun fetchEvents(): Single<List<Event>> {
        // Only up to 300 rows are read, however many are stored.
        return eventDao.fetchEvents(MAX_EVENTS_COUNT)
            .flatMap { items -> Observable.fromIterable(items).map { it.toModel() }.toList() }
    }

    fun insertEvents(events: Collection<Event>) = eventDao.insertEvent(events.map { it.toLocalDto() })
}
