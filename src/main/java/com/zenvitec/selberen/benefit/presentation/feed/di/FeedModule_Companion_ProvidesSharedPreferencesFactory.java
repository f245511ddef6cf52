package com.zenvitec.selberen.benefit.presentation.feed.di;

import Mb.b_2;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.d_2;

import xd.a_2;

/**
 * Supplies the SharedPreferences chosen by the name provider. Both providers are read again on
 * every get().
 */
public final class FeedModule_Companion_ProvidesSharedPreferencesFactory implements b_2 {
  private final a_2 contextProvider;

  private final a_2 nameProvider;

  public FeedModule_Companion_ProvidesSharedPreferencesFactory(
      a_2 contextProvider, a_2 nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public SharedPreferences get() {
    // The first provider must yield a Context and the second a String, or the cast throws
    // ClassCastException.
    return providesSharedPreferences((Context) contextProvider.get(), (String) nameProvider.get());
  }

  public static FeedModule_Companion_ProvidesSharedPreferencesFactory create(
      a_2 contextProvider, a_2 nameProvider) {
    return new FeedModule_Companion_ProvidesSharedPreferencesFactory(contextProvider, nameProvider);
  }

  /**
   * Construction is left to FeedModule.Companion. This only forwards the context and name
   * unchanged.
   */
  public static SharedPreferences providesSharedPreferences(Context context, String name) {
    SharedPreferences preferences = FeedModule.Companion.providesSharedPreferences(context, name);
    d_2.b(preferences);
    return preferences;
  }
}
