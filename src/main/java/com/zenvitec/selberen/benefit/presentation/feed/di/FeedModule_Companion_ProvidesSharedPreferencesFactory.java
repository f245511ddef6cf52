/*
 * Builds the SharedPreferences binding from a Context and a String name supplied by two providers,
 * delegating to the module's companion method and refusing a null result.
 */
package com.zenvitec.selberen.benefit.presentation.feed.di;

import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_Companion_ProvidesSharedPreferencesFactory implements Factory {
  private final Provider contextProvider;

  private final Provider nameProvider;

  public FeedModule_Companion_ProvidesSharedPreferencesFactory(
      Provider contextProvider, Provider nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public SharedPreferences get() {
    // Both providers are queried on every get, and their values are cast in the companion method's
    // parameter order, context before name.
    return providesSharedPreferences((Context) contextProvider.get(), (String) nameProvider.get());
  }

  public static FeedModule_Companion_ProvidesSharedPreferencesFactory create(
      Provider contextProvider, Provider nameProvider) {
    return new FeedModule_Companion_ProvidesSharedPreferencesFactory(contextProvider, nameProvider);
  }

  public static SharedPreferences providesSharedPreferences(Context context, String name) {
    SharedPreferences preferences = FeedModule.Companion.providesSharedPreferences(context, name);
    // A null from the companion method becomes a NullPointerException here instead of a null
    // preferences object.
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
