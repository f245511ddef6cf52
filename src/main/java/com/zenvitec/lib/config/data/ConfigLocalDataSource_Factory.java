/*
 * Builds a ConfigLocalDataSource from SharedPreferences supplied by a Provider. get() fetches the
 * preferences and creates a new data source on every call, while newInstance bypasses the
 * provider. The raw Provider value is cast, so a provider returning anything other than
 * SharedPreferences fails with ClassCastException.
 */
package com.zenvitec.lib.config.data;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ConfigLocalDataSource_Factory implements Factory {
  private final Provider preferencesProvider;

  public ConfigLocalDataSource_Factory(Provider preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ConfigLocalDataSource get() {
    return newInstance((SharedPreferences) preferencesProvider.get());
  }

  public static ConfigLocalDataSource_Factory create(
      Provider preferencesProvider) {
    return new ConfigLocalDataSource_Factory(preferencesProvider);
  }

  public static ConfigLocalDataSource newInstance(SharedPreferences preferences) {
    return new ConfigLocalDataSource(preferences);
  }
}
