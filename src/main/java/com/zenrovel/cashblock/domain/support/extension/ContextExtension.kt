package com.zenrovel.cashblock.domain.support.extension

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/** The host app's package, name and version, as the cash-block modules report them. */
fun Context.getHostPackageName(): String = packageName

fun Context.getHostAppName(): String = applicationInfo.loadLabel(packageManager).toString()

fun Context.getHostAppVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

fun Context.getHostAppVersionCode(): String = packageManager.getPackageInfo(packageName, 0).let {
    if (Build.VERSION.SDK_INT >= 28) it.longVersionCode.toString() else @Suppress("DEPRECATION") it.versionCode.toString()
}

/** A boolean meta-data flag of the host manifest; null when it is not declared. */
fun Context.metaBoolean(key: String): Boolean? =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        ?.takeIf { it.containsKey(key) }?.getBoolean(key)
