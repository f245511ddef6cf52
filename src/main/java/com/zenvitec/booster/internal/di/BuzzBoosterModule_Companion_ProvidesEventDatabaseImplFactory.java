/*
 * Produces the EventDatabaseImpl by asking its provider for the Context on every get() call and
 * passing it to BuzzBoosterModule.Companion. It does no caching itself, so whether one database or
 * several are made depends on how the caller wraps this factory.
 */
package com.zenvitec.booster.internal.di;

import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.Preconditions;
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl;

import javax.inject.Provider;

public final class BuzzBoosterModule_Companion_ProvidesEventDatabaseImplFactory implements Factory {
    private final Provider contextProvider;

    public BuzzBoosterModule_Companion_ProvidesEventDatabaseImplFactory(
            Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public EventDatabaseImpl get() {
        return providesEventDatabaseImpl((Context) contextProvider.get());
    }

    public static BuzzBoosterModule_Companion_ProvidesEventDatabaseImplFactory create(
            Provider contextProvider) {
        return new BuzzBoosterModule_Companion_ProvidesEventDatabaseImplFactory(contextProvider);
    }

    public static EventDatabaseImpl providesEventDatabaseImpl(final Context context) {
        EventDatabaseImpl database = BuzzBoosterModule.Companion.providesEventDatabaseImpl(context);
        // Rejects a null database with NullPointerException before it is returned.
        Preconditions.checkNotNullFromProvides(database);
        return database;
    }
}
