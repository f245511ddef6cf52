/*
 * Room queries over the events table, used by EventsLocalDataSourceImpl. The time-based queries
 * take a cutoff that is compared with created_at.
 */
package com.zenvitec.bi.internal.data.source.event.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvitec.bi.internal.data.model.event.EventEntity

@Dao
internal interface EventsDao {
    /**
     * REPLACE only matters for a nonzero id that is already in the table; rows with id 0 get a new
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(events: Collection<EventEntity>)

    @Query("DELETE FROM events WHERE id IN (:ids)")
    suspend fun deleteEvents(ids: List<Int>)

    /**
     * The subquery caps how many rows go per call, so a large backlog is cleared over several
     * calls.
     */
    @Query("DELETE FROM events WHERE id IN (SELECT id FROM events WHERE created_at < :createdBefore LIMIT :limit)")
    suspend fun deleteStaleEvents(createdBefore: Long, limit: Int)

    @Query("SELECT * FROM events WHERE created_at > :createdAfter ORDER BY id DESC LIMIT :limit")
    suspend fun getEvents(createdAfter: Long, limit: Int): List<EventEntity>

    @Query("SELECT COUNT(id) FROM events WHERE created_at > :createdAfter ORDER BY id DESC")
    suspend fun getEventsCount(createdAfter: Long): Int?

    @Query("SELECT COUNT(id) FROM events WHERE created_at < :createdBefore")
    suspend fun getStaleEventsCount(createdBefore: Long): Int?
}
