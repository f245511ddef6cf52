package com.zenvitec.booster.internal.feature.inappmessage.domain;

import Mb.b_2;

import android.content.SharedPreferences;

import xd.a_2;

public final class SkipInAppMessageService_Factory implements
    b_2 {
  private final a_2 sharedPreferencesProvider;

  public SkipInAppMessageService_Factory(
      a_2 sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SkipInAppMessageService get() {
    // Each call takes the SharedPreferences the provider yields at that moment, so separate
    // services may receive different instances. A value of another type fails the cast.
    return newInstance((SharedPreferences) sharedPreferencesProvider.get());
  }

  public static SkipInAppMessageService_Factory create(
      a_2 sharedPreferencesProvider) {
    return new SkipInAppMessageService_Factory(sharedPreferencesProvider);
  }

  public static SkipInAppMessageService newInstance(SharedPreferences sharedPreferences) {
    return new SkipInAppMessageService(sharedPreferences);
  }
}
