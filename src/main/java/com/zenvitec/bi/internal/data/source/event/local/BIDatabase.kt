/*
 * Room database whose single table holds EventEntity rows, reached through eventDao().
 */
package com.zenvitec.bi.internal.data.source.event.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zenvitec.bi.internal.data.model.event.EventEntity

@Database(entities = [EventEntity::class], version = 1, exportSchema = false)
internal abstract class BIDatabase : RoomDatabase() {
    abstract fun eventDao(): EventsDao

    companion object {
        /** One database file per BI instance name. */
        fun createInstance(context: Context, instanceName: String): BIDatabase =
            Room.databaseBuilder(context, BIDatabase::class.java, "bi-$instanceName.db").build()
    }
}
