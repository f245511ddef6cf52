/*
 * Wraps an EventDatabaseImpl into a LocalEventDataSource. get() asks the database provider for an
 * instance, casts it and passes it to providesLocalEventDataSource, which calls
 * BuzzBoosterModule.Companion and refuses null. Nothing is requested from the database provider
 * until get() runs.
 */
package com.zenvitec.booster.internal.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;

import javax.inject.Provider;

public final class BuzzBoosterModule_Companion_ProvidesLocalEventDataSourceFactory implements Factory {
    private final Provider eventDatabaseImplProvider;

    public BuzzBoosterModule_Companion_ProvidesLocalEventDataSourceFactory(
            Provider eventDatabaseImplProvider) {
        this.eventDatabaseImplProvider = eventDatabaseImplProvider;
    }

    @Override
    public LocalEventDataSource get() {
        // The cast assumes the provider yields an EventDatabaseImpl; anything else throws
        // ClassCastException before the module is called.
        return providesLocalEventDataSource((EventDatabaseImpl) eventDatabaseImplProvider.get());
    }

    public static BuzzBoosterModule_Companion_ProvidesLocalEventDataSourceFactory create(
            Provider eventDatabaseImplProvider) {
        return new BuzzBoosterModule_Companion_ProvidesLocalEventDataSourceFactory(eventDatabaseImplProvider);
    }

    public static LocalEventDataSource providesLocalEventDataSource(
            EventDatabaseImpl eventDatabaseImpl) {
        LocalEventDataSource source = BuzzBoosterModule.Companion.providesLocalEventDataSource(eventDatabaseImpl);
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(source);
        return source;
    }
}
