/*
 * Room data access for the events table, where each call returns an RxJava Completable, Single or
 * j that runs its SQL when subscribed.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import io.reactivex.Completable
import io.reactivex.Maybe as j
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
internal interface EventDao {
    /**
     * Rows whose id already exists are skipped, so re-inserting an event keeps the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertEvent(eventData: Collection<EventLocalDto>): Completable

    @Query("SELECT * FROM events ORDER BY fetched_at DESC LIMIT :limit")
    fun fetchEvents(limit: Int): Single<List<EventLocalDto>>

    @Query("SELECT * FROM events")
    fun fetchEvent(): j<EventLocalDto>

    @Query("SELECT count(*) FROM events")
    fun fetchEventCount(): Single<Int>

    @Query("DELETE FROM events WHERE id IN (:ids)")
    fun deleteEvents(ids: List<String>): Completable

    /**
     * The comparison is strict: deleteUntil(1000) removes a row created at 999 but keeps one
     * created at 1000.
     */
    @Query("DELETE FROM events WHERE created_at < :date")
    fun deleteUntil(date: Long): Completable
}
