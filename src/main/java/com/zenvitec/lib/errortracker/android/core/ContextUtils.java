/*
 * Reads the running app's own PackageInfo and turns its version code into a string, choosing the
 * API by Android release. getPackageInfo2 logs at ERROR and returns null if the lookup fails. The
 * version helpers dereference their argument, so callers must check for null in between.
 */
package com.zenvitec.lib.errortracker.android.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

public class ContextUtils {
  public static PackageInfo getPackageInfo2(final Context context, final ILogger logger){
    PackageInfo packageInfo = null;
    try {
      final PackageManager packageManager = context.getPackageManager();
      packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
    } catch (Exception e) {
      logger.log(SentryLevel.ERROR, "Error getting package info.", e);
    }
    return packageInfo;
  }

  public static String getVersionCodeString(final PackageInfo packageInfo){
    String versionCode = null;
    // API 28 added getLongVersionCode. Earlier releases only expose the deprecated int
    // versionCode.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      versionCode = Long.toString(packageInfo.getLongVersionCode());
    } else {
      versionCode = getLegacyVersionCode(packageInfo);
    }

    return versionCode;
  }
  private static String getLegacyVersionCode(final PackageInfo packageInfo){
    @SuppressWarnings("deprecation")
    final int code = packageInfo.versionCode;
    return Integer.toString(code);
  }

  private ContextUtils() {}
}
