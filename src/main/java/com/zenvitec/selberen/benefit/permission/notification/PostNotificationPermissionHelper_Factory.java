package com.zenvitec.selberen.benefit.permission.notification;

import Mb.b_2;

import android.content.Context;

import com.zenvitec.permission.BuzzPermission;

import xd.a_2;

public final class PostNotificationPermissionHelper_Factory implements b_2 {
  private final a_2 contextProvider;

  private final a_2 preferenceStoreProvider;

  private final a_2 permissionProvider;

  public PostNotificationPermissionHelper_Factory(a_2 contextProvider,
      a_2 preferenceStoreProvider,
      a_2 permissionProvider) {
    this.contextProvider = contextProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public PostNotificationPermissionHelper get() {
    return newInstance((Context) contextProvider.get(), (PostNotificationPreferenceStore) preferenceStoreProvider.get(), (BuzzPermission) permissionProvider.get());
  }

  public static PostNotificationPermissionHelper_Factory create(
      a_2 contextProvider,
      a_2 preferenceStoreProvider,
      a_2 permissionProvider) {
    return new PostNotificationPermissionHelper_Factory(contextProvider, preferenceStoreProvider, permissionProvider);
  }

  /**
   * Builds a helper from objects the caller already holds, without using the stored sources.
   */
  public static PostNotificationPermissionHelper newInstance(Context context,
      PostNotificationPreferenceStore preferenceStore, BuzzPermission permission) {
    return new PostNotificationPermissionHelper(context, preferenceStore, permission);
  }
}
