/*
 * Dagger Factory that builds a PostNotificationPreferenceStore around SharedPreferences taken from
 * a single Provider. get asks the Provider on each call and builds a new store every time.
 * newInstance covers callers who already hold the preferences.
 */
package com.zenvitec.selberen.benefit.permission.notification;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class PostNotificationPreferenceStore_Factory implements Factory {
  private final Provider sharedPreferencesProvider;

  public PostNotificationPreferenceStore_Factory(
      Provider sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PostNotificationPreferenceStore get() {
    // A Provider yielding something other than SharedPreferences fails here with
    // ClassCastException, not when the graph is wired.
    return newInstance((SharedPreferences) sharedPreferencesProvider.get());
  }

  public static PostNotificationPreferenceStore_Factory create(
      Provider sharedPreferencesProvider) {
    return new PostNotificationPreferenceStore_Factory(sharedPreferencesProvider);
  }

  public static PostNotificationPreferenceStore newInstance(
      SharedPreferences sharedPreferences) {
    return new PostNotificationPreferenceStore(sharedPreferences);
  }
}
