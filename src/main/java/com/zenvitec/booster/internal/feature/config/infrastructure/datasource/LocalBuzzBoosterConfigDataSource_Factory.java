/*
 * Dagger factory for LocalBuzzBoosterConfigDataSource. Each get call reads a Gson instance and a
 * SharedPreferences from two separate providers and hands both to the data source constructor. The
 * static create method builds the factory from the same two providers as the constructor.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class LocalBuzzBoosterConfigDataSource_Factory implements Factory {
    private final Provider gsonProvider;

    private final Provider preferencesProvider;

    public LocalBuzzBoosterConfigDataSource_Factory(Provider gsonProvider,
                                                    Provider preferencesProvider) {
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LocalBuzzBoosterConfigDataSource get() {
        // Gson is fetched before SharedPreferences, matching newInstance's argument order. Both
        // providers are raw types, so a wrongly bound one fails here with ClassCastException.
        return newInstance((Gson) this.gsonProvider.get(), (SharedPreferences) this.preferencesProvider.get());
    }

    public static LocalBuzzBoosterConfigDataSource_Factory create(Provider gsonProvider,
                                                                  Provider preferencesProvider) {
        return new LocalBuzzBoosterConfigDataSource_Factory(gsonProvider, preferencesProvider);
    }

    public static LocalBuzzBoosterConfigDataSource newInstance(Gson gson,
                                                               SharedPreferences preferences) {
        return new LocalBuzzBoosterConfigDataSource(gson, preferences);
    }
}
