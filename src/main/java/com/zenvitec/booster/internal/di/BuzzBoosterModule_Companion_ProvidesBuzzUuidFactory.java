package com.zenvitec.booster.internal.di;

import factories.DaggerFactory;

import android.content.Context;

import com.bumptech.glide.d_2;

import providers.DaggerProvider;

/**
 * Supplies the Buzz UUID string for a Context. No value is held here, so every get() goes back to
 * the module.
 */
public final class BuzzBoosterModule_Companion_ProvidesBuzzUuidFactory implements DaggerFactory {
    private final DaggerProvider contextProvider;

    public BuzzBoosterModule_Companion_ProvidesBuzzUuidFactory(
            DaggerProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return providesBuzzUuid((Context) contextProvider.get());
    }

    public static BuzzBoosterModule_Companion_ProvidesBuzzUuidFactory create(
            DaggerProvider contextProvider) {
        return new BuzzBoosterModule_Companion_ProvidesBuzzUuidFactory(contextProvider);
    }

    /**
     * Gives the same result as get(), but takes a Context that has already been resolved.
     */
    public static String providesBuzzUuid(final Context context) {
        String uuid = BuzzBoosterModule.Companion.providesBuzzUuid(context);
        d_2.b(uuid);
        return uuid;
    }
}
