/*
 * Creates the SentryLight error tracker from an Android Context, delegating to
 * ErrorTrackerModule.Companion rather than BuzzBoosterModule. get() reads the Context from its
 * provider on each call, and the static provideErrorTracker throws NullPointerException if the
 * module returns null.
 */
package com.zenvitec.booster.internal.di;

import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.Preconditions;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;

import javax.inject.Provider;

public final class ErrorTrackerModule_Companion_ProvideErrorTrackerFactory implements Factory {
    private final Provider contextProvider;

    public ErrorTrackerModule_Companion_ProvideErrorTrackerFactory(
            Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SentryLight get() {
        // The provider's value must be a Context; anything else fails with ClassCastException
        // here.
        return provideErrorTracker((Context) contextProvider.get());
    }

    public static ErrorTrackerModule_Companion_ProvideErrorTrackerFactory create(
            Provider contextProvider) {
        return new ErrorTrackerModule_Companion_ProvideErrorTrackerFactory(contextProvider);
    }

    public static SentryLight provideErrorTracker(final Context context) {
        SentryLight errorTracker = ErrorTrackerModule.Companion.provideErrorTracker(context);
        Preconditions.checkNotNullFromProvides(errorTracker);
        return errorTracker;
    }
}
