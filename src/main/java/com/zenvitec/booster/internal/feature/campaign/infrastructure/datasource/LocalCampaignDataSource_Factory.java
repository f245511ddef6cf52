/*
 * Builds LocalCampaignDataSource instances for Dagger from a Gson provider and a SharedPreferences
 * provider. Each get() call reads each provider once and passes both values to the constructor
 * through newInstance.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class LocalCampaignDataSource_Factory implements Factory {
    private final Provider gsonProvider;
    private final Provider preferencesProvider;

    public LocalCampaignDataSource_Factory(Provider gsonProvider, Provider preferencesProvider) {
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static entry point used instead of the constructor. The arguments go Gson first, preferences
     * second.
     */
    public static LocalCampaignDataSource_Factory create(Provider gsonProvider, Provider preferencesProvider) {
        return new LocalCampaignDataSource_Factory(gsonProvider, preferencesProvider);
    }

    public static LocalCampaignDataSource newInstance(Gson gson, SharedPreferences sharedPreferences) {
        return new LocalCampaignDataSource(gson, sharedPreferences);
    }

    @Override
    public LocalCampaignDataSource get() {
        // Both providers are raw types, so a provider wired to the wrong type fails only here,
        // with ClassCastException.
        return newInstance((Gson) this.gsonProvider.get(), (SharedPreferences) this.preferencesProvider.get());
    }
}
