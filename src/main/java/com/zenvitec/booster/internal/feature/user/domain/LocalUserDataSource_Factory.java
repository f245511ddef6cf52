/*
 * Builds LocalUserDataSource instances for Dagger. Each get() pulls a SharedPreferences from the
 * injected provider and passes it to the constructor through newInstance.
 */
package com.zenvitec.booster.internal.feature.user.domain;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class LocalUserDataSource_Factory implements Factory<LocalUserDataSource> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LocalUserDataSource_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LocalUserDataSource get() {
    // A new data source object is created on every call, and the provider is asked again each
    // time. Any sharing of preferences depends on how that provider is scoped.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static LocalUserDataSource_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LocalUserDataSource_Factory(sharedPreferencesProvider);
  }

  public static LocalUserDataSource newInstance(SharedPreferences sharedPreferences) {
    return new LocalUserDataSource(sharedPreferences);
  }
}
