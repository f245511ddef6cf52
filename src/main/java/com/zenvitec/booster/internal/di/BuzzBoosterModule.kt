/*
 * Provider functions for the app-wide objects: the SDK's private preferences file, an install UUID
 * kept in that file, the event database and the event repository. The repository wraps a remote
 * and a local event source, and the local source wraps the database.
 */
package com.zenvitec.booster.internal.di

import android.content.Context
import android.content.SharedPreferences
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl
import com.zenvitec.booster.internal.feature.event.infrastructure.EventRepositoryImpl
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource
import java.util.UUID

/** The app-wide pieces: the booster's preferences, the install UUID and the event store. */
internal abstract class BuzzBoosterModule {
    companion object {
        /**
         * Preferences key under which the install UUID is kept.
         */
        private const val KEY_BUZZ_UUID = "BuzzUUID"

        /**
         * Opens the private "BuzzBooster" preferences file; providesBuzzUuid reads and writes
         * through it.
         */
        fun providesSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("BuzzBooster", Context.MODE_PRIVATE)

        /** A random UUID made on the first run and kept from then on. */
        fun providesBuzzUuid(context: Context): String {
            val prefs = providesSharedPreferences(context)
            // On first run the key is missing, so a random UUID is made, saved asynchronously with
            // apply() and returned; later calls find and return the same text.
            return prefs.getString(KEY_BUZZ_UUID, null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_BUZZ_UUID, it).apply() }
        }

        /**
         * The !! throws NullPointerException if getDatabase returns null.
         */
        fun providesEventDatabaseImpl(context: Context): EventDatabaseImpl = EventDatabaseImpl.getDatabase(context)!!

        fun providesLocalEventDataSource(eventDatabaseImpl: EventDatabaseImpl) = LocalEventDataSource(eventDatabaseImpl)

        /**
         * Builds a repository over the remote and the local event sources.
         */
        fun bindsEventRepository(
            remoteEventDataSource: RemoteEventDataSource,
            localEventDataSource: LocalEventDataSource,
        ): EventRepository = EventRepositoryImpl(remoteEventDataSource, localEventDataSource)
    }
}
