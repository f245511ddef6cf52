/*
 * Supplies a UUID string computed from an Android Context: get() fetches the Context from its
 * provider and hands it to providesBuzzUuid, which delegates to BuzzBoosterModule.Companion.
 */
package com.zenvitec.booster.internal.di;

import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuzzBoosterModule_Companion_ProvidesBuzzUuidFactory implements Factory {
    private final Provider contextProvider;

    public BuzzBoosterModule_Companion_ProvidesBuzzUuidFactory(
            Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return providesBuzzUuid((Context) contextProvider.get());
    }

    public static BuzzBoosterModule_Companion_ProvidesBuzzUuidFactory create(
            Provider contextProvider) {
        return new BuzzBoosterModule_Companion_ProvidesBuzzUuidFactory(contextProvider);
    }

    public static String providesBuzzUuid(final Context context) {
        String uuid = BuzzBoosterModule.Companion.providesBuzzUuid(context);
        // A null string from the module throws NullPointerException here, so callers never receive
        // null.
        Preconditions.checkNotNullFromProvides(uuid);
        return uuid;
    }
}
