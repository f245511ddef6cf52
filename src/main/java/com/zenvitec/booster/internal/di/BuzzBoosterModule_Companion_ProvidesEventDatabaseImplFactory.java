package com.zenvitec.booster.internal.di;

import factories.DaggerFactory;

import android.content.Context;

import com.bumptech.glide.d_2;
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl;

import providers.DaggerProvider;

/**
 * Provides the EventDatabaseImpl that ProvidesLocalEventDataSourceFactory consumes. Each get()
 * asks the module again for a database built from the supplied Context.
 */
public final class BuzzBoosterModule_Companion_ProvidesEventDatabaseImplFactory implements DaggerFactory {
    private final DaggerProvider contextProvider;

    public BuzzBoosterModule_Companion_ProvidesEventDatabaseImplFactory(
            DaggerProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public EventDatabaseImpl get() {
        return providesEventDatabaseImpl((Context) contextProvider.get());
    }

    public static BuzzBoosterModule_Companion_ProvidesEventDatabaseImplFactory create(
            DaggerProvider contextProvider) {
        return new BuzzBoosterModule_Companion_ProvidesEventDatabaseImplFactory(contextProvider);
    }

    /**
     * This static form is for callers that already hold a Context. The result comes from the
     * module's Companion.
     */
    public static EventDatabaseImpl providesEventDatabaseImpl(final Context context) {
        EventDatabaseImpl database = BuzzBoosterModule.Companion.providesEventDatabaseImpl(context);
        d_2.b(database);
        return database;
    }
}
