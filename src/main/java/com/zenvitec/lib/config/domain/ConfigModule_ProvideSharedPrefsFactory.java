/*
 * Supplies Android SharedPreferences from ConfigModule.provideSharedPrefs through Dagger's Factory
 * interface, calling the module on every get without caching.
 */
package com.zenvitec.lib.config.domain;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

public final class ConfigModule_ProvideSharedPrefsFactory implements Factory<SharedPreferences> {
  private final ConfigModule module;

  public ConfigModule_ProvideSharedPrefsFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPrefs(module);
  }

  public static ConfigModule_ProvideSharedPrefsFactory create(ConfigModule module) {
    return new ConfigModule_ProvideSharedPrefsFactory(module);
  }

  public static SharedPreferences provideSharedPrefs(ConfigModule instance) {
    SharedPreferences preferences = instance.provideSharedPrefs();
    // Fails fast on a null from the module, before the component hands the preferences to
    // ConfigLocalDataSource.
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
