/*
 * Declares the Room database that holds EventLocalDto rows at schema version 2, and hands out one
 * shared instance per process through a double-checked lock.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [EventLocalDto::class],
    version = 2
)
internal abstract class EventDatabaseImpl : RoomDatabase(), EventDatabase {

    companion object {
        /**
         * Volatile so that a thread skipping the lock sees an instance fully built by another
         * thread.
         */
        @Volatile
        var instance: EventDatabaseImpl? = null

        fun getDatabase(context: Context): EventDatabaseImpl? {
            if (instance == null) {
                synchronized(EventDatabaseImpl::class) {
                    // The second check inside the lock stops two threads that both saw null from
                    // building two databases; only the first caller's context is used.
                    if (instance == null) {
                        instance =
                            Room.databaseBuilder(context, EventDatabaseImpl::class.java, "event-database")
                                .allowMainThreadQueries()
                                .fallbackToDestructiveMigration()
                                .addMigrations(object : Migration(1, 2) {
                                    // An upgrade from version 1 adds fetched_at, filling existing
                                    // rows with 0 so the NOT NULL column matches the entity.
                                    override fun migrate(database: SupportSQLiteDatabase) {
                                        database.execSQL("ALTER TABLE events ADD COLUMN fetched_at INTEGER NOT NULL DEFAULT 0")
                                    }
                                })
                                .build()
                    }
                }
            }
            return instance
        }
    }
}
