/*
 * Dagger Factory that builds a PostNotificationPermissionHelper from a Context, a
 * PostNotificationPreferenceStore and a BuzzPermission. get pulls one value from each Provider on
 * every call and builds a fresh helper through newInstance, so the factory caches nothing itself.
 * newInstance can be called directly when all three values are already at hand.
 */
package com.zenvitec.selberen.benefit.permission.notification;

import dagger.internal.Factory;

import android.content.Context;

import com.zenvitec.permission.BuzzPermission;

import javax.inject.Provider;

public final class PostNotificationPermissionHelper_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider preferenceStoreProvider;

  private final Provider permissionProvider;

  public PostNotificationPermissionHelper_Factory(Provider contextProvider,
      Provider preferenceStoreProvider,
      Provider permissionProvider) {
    this.contextProvider = contextProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public PostNotificationPermissionHelper get() {
    // The Providers are raw, so a binding of the wrong type is only caught by these casts at
    // runtime. The arguments are read left to right: context, then preference store, then
    // permission.
    return newInstance((Context) contextProvider.get(), (PostNotificationPreferenceStore) preferenceStoreProvider.get(), (BuzzPermission) permissionProvider.get());
  }

  public static PostNotificationPermissionHelper_Factory create(
      Provider contextProvider,
      Provider preferenceStoreProvider,
      Provider permissionProvider) {
    // Only stores the three Providers and resolves nothing yet. Arguments must keep this order,
    // because all three share one type and a swap would still compile.
    return new PostNotificationPermissionHelper_Factory(contextProvider, preferenceStoreProvider, permissionProvider);
  }

  public static PostNotificationPermissionHelper newInstance(Context context,
      PostNotificationPreferenceStore preferenceStore, BuzzPermission permission) {
    return new PostNotificationPermissionHelper(context, preferenceStore, permission);
  }
}
