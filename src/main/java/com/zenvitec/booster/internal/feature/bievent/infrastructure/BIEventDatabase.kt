/*
 * Room database for BI events, built lazily as one process-wide instance by getDatabase using
 * double-checked locking on the class.
 */
package com.zenvitec.booster.internal.feature.bievent.infrastructure

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabase

abstract class BIEventDatabase : RoomDatabase(), EventDatabase {

    companion object {
        @Volatile
        var instance: BIEventDatabase? = null

        fun getDatabase(context: Context): BIEventDatabase? {
            // The outer check avoids locking once the instance exists. The inner check stops two
            // threads that both passed the outer check from building it twice.
            if (instance == null) {
                val migrationVersionFrom1To2 = object : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // DEFAULT 0 fills the new NOT NULL column for rows kept from version 1, so
                        // they pass schema validation.
                        database.execSQL("ALTER TABLE events ADD COLUMN fetched_at INTEGER NOT NULL DEFAULT 0")
                    }
                }
                synchronized(BIEventDatabase::class) {
                    if (instance == null) {
                        @Suppress("MagicNumber")
                        instance = Room.databaseBuilder(context,
                                BIEventDatabase::class.java,
                                "booster-bi-event-database")
                                .fallbackToDestructiveMigrationOnDowngrade()
                                .addMigrations(migrationVersionFrom1To2)
                                .build()
                    }
                }
            }
            return instance
        }
    }
}
