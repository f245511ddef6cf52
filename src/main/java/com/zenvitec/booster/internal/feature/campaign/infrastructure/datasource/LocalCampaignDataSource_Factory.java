package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource;

import Mb.b_2;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import xd.a_2;

/**
 * Builds a LocalCampaignDataSource from two providers. Nothing is cached, so each get() asks both
 * providers again.
 */
public final class LocalCampaignDataSource_Factory implements b_2 {
    private final a_2 gsonProvider;
    private final a_2 preferencesProvider;

    public LocalCampaignDataSource_Factory(a_2 gsonProvider, a_2 preferencesProvider) {
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static LocalCampaignDataSource_Factory create(a_2 gsonProvider, a_2 preferencesProvider) {
        return new LocalCampaignDataSource_Factory(gsonProvider, preferencesProvider);
    }

    public static LocalCampaignDataSource newInstance(Gson gson, SharedPreferences sharedPreferences) {
        return new LocalCampaignDataSource(gson, sharedPreferences);
    }

    @Override
    public LocalCampaignDataSource get() {
        // A null from either provider passes the cast and reaches the constructor unchecked. A
        // value of the wrong type throws ClassCastException here.
        return newInstance((Gson) this.gsonProvider.get(), (SharedPreferences) this.preferencesProvider.get());
    }
}
