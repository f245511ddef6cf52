/*
 * Wires the BI event pipeline for Dagger: one BIEventDatabase is wrapped in a @BIEvent
 * LocalEventDataSource, and that source plus an injected RemoteEventDataSource form the
 * BIEventRepositoryImpl bound as the @BIEvent EventRepository. Every binding is scoped to
 * BoosterBIScope, so each is made once per component.
 */
package com.zenvitec.booster.internal.feature.bievent.di

import android.content.Context
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventRepositoryImpl
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource
import dagger.Module
import dagger.Provides

@Module
internal abstract class BoosterBIModule {
    companion object {
        @Provides
        @BoosterBIScope
        fun providesBIEventDatabase(context: Context): BIEventDatabase {
            // getDatabase hands back a single process-wide instance, so every component shares the
            // same database.
            return BIEventDatabase.getDatabase(context)!!
        }

        @Provides
        @BoosterBIScope
        @BIEvent
        fun providesLocalBIEventDataSource(bIEventDatabase: BIEventDatabase): LocalEventDataSource {
            return LocalEventDataSource(bIEventDatabase)
        }

        @Provides
        @BoosterBIScope
        @BIEvent
        fun providesBIEventRepositoryImpl(remoteEventDataSource: RemoteEventDataSource, @BIEvent localEventDataSource: LocalEventDataSource): EventRepository {
            return BIEventRepositoryImpl(remoteEventDataSource, localEventDataSource)
        }
    }
}
