/*
 * Obtains SharedPreferences for a Context: get() takes the Context from its provider, and
 * providesSharedPreferences delegates to BuzzBoosterModule.Companion and rejects a null result.
 * Only the Context is passed in, so which preferences are opened is decided in the module.
 */
package com.zenvitec.booster.internal.di;

import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuzzBoosterModule_Companion_ProvidesSharedPreferencesFactory implements Factory {
    private final Provider contextProvider;

    public BuzzBoosterModule_Companion_ProvidesSharedPreferencesFactory(
            Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // Calls get() on the context provider every time and caches no result here.
        return providesSharedPreferences((Context) contextProvider.get());
    }

    public static BuzzBoosterModule_Companion_ProvidesSharedPreferencesFactory create(
            Provider contextProvider) {
        return new BuzzBoosterModule_Companion_ProvidesSharedPreferencesFactory(contextProvider);
    }

    public static SharedPreferences providesSharedPreferences(final Context context) {
        SharedPreferences preferences = BuzzBoosterModule.Companion.providesSharedPreferences(context);
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }
}
