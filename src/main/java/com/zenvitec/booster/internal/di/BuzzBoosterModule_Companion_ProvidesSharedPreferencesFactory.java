package com.zenvitec.booster.internal.di;

import factories.DaggerFactory;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.d_2;

import providers.DaggerProvider;

/**
 * Provides the SharedPreferences the module yields for the given Context. No instance is kept
 * here, so every get() delegates again.
 */
public final class BuzzBoosterModule_Companion_ProvidesSharedPreferencesFactory implements DaggerFactory {
    private final DaggerProvider contextProvider;

    public BuzzBoosterModule_Companion_ProvidesSharedPreferencesFactory(
            DaggerProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return providesSharedPreferences((Context) contextProvider.get());
    }

    public static BuzzBoosterModule_Companion_ProvidesSharedPreferencesFactory create(
            DaggerProvider contextProvider) {
        return new BuzzBoosterModule_Companion_ProvidesSharedPreferencesFactory(contextProvider);
    }

    /**
     * This static entry is for callers that already hold a resolved Context, without going through
     * a provider.
     */
    public static SharedPreferences providesSharedPreferences(final Context context) {
        SharedPreferences preferences = BuzzBoosterModule.Companion.providesSharedPreferences(context);
        d_2.b(preferences);
        return preferences;
    }
}
