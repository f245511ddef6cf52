package com.zenvitec.booster.internal.di;

import factories.DaggerFactory;

import android.content.Context;

import com.bumptech.glide.d_2;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;

import providers.DaggerProvider;

/**
 * Provides the SentryLight that BuzzBooster_MembersInjector places in BuzzBooster's errorTracker
 * field.
 */
public final class ErrorTrackerModule_Companion_ProvideErrorTrackerFactory implements DaggerFactory {
    private final DaggerProvider contextProvider;

    public ErrorTrackerModule_Companion_ProvideErrorTrackerFactory(
            DaggerProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Resolves the Context on each call and delegates to ErrorTrackerModule.Companion. Nothing is
     * cached here.
     */
    @Override
    public SentryLight get() {
        return provideErrorTracker((Context) contextProvider.get());
    }

    public static ErrorTrackerModule_Companion_ProvideErrorTrackerFactory create(
            DaggerProvider contextProvider) {
        return new ErrorTrackerModule_Companion_ProvideErrorTrackerFactory(contextProvider);
    }

    public static SentryLight provideErrorTracker(final Context context) {
        SentryLight errorTracker = ErrorTrackerModule.Companion.provideErrorTracker(context);
        d_2.b(errorTracker);
        return errorTracker;
    }
}
