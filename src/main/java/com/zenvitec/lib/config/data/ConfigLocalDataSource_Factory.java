package com.zenvitec.lib.config.data;

import Mb.b_2;

import android.content.SharedPreferences;

import xd.a_2;

public final class ConfigLocalDataSource_Factory implements b_2 {
  private final a_2 preferencesProvider;

  public ConfigLocalDataSource_Factory(a_2 preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ConfigLocalDataSource get() {
    return newInstance((SharedPreferences) preferencesProvider.get());
  }

  public static ConfigLocalDataSource_Factory create(
      a_2 preferencesProvider) {
    return new ConfigLocalDataSource_Factory(preferencesProvider);
  }

  /**
   * The preferences are passed straight to the constructor without checks.
   */
  public static ConfigLocalDataSource newInstance(SharedPreferences preferences) {
    return new ConfigLocalDataSource(preferences);
  }
}
