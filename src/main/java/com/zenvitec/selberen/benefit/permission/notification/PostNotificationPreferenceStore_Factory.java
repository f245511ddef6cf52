package com.zenvitec.selberen.benefit.permission.notification;

import Mb.b_2;

import android.content.SharedPreferences;

import xd.a_2;

public final class PostNotificationPreferenceStore_Factory implements b_2 {
  private final a_2 sharedPreferencesProvider;

  public PostNotificationPreferenceStore_Factory(
      a_2 sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PostNotificationPreferenceStore get() {
    return newInstance((SharedPreferences) sharedPreferencesProvider.get());
  }

  public static PostNotificationPreferenceStore_Factory create(
      a_2 sharedPreferencesProvider) {
    return new PostNotificationPreferenceStore_Factory(sharedPreferencesProvider);
  }

  public static PostNotificationPreferenceStore newInstance(
      SharedPreferences sharedPreferences) {
    return new PostNotificationPreferenceStore(sharedPreferences);
  }
}
