/*
 * Creates SkipInAppMessageService from Android SharedPreferences: get() reads the provider once
 * per call and constructs a new service around the returned preferences. The provider passed to
 * create() decides which preferences object is used; this class does not choose it.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SkipInAppMessageService_Factory implements
    Factory {
  private final Provider sharedPreferencesProvider;

  public SkipInAppMessageService_Factory(
      Provider sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SkipInAppMessageService get() {
    return newInstance((SharedPreferences) sharedPreferencesProvider.get());
  }

  public static SkipInAppMessageService_Factory create(
      Provider sharedPreferencesProvider) {
    return new SkipInAppMessageService_Factory(sharedPreferencesProvider);
  }

  public static SkipInAppMessageService newInstance(SharedPreferences sharedPreferences) {
    return new SkipInAppMessageService(sharedPreferences);
  }
}
