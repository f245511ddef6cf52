package com.zenvitec.permission.internal.data.model

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * A manifest permission that is asked for at runtime from [minSdkVersion] on; below that it is
 * held without asking.
 */
internal class Permission(
    val manifestPermission: String,
    private val minSdkVersion: Int = Build.VERSION_CODES.M,
) {
    fun isNeedToRequestPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= minSdkVersion &&
            ContextCompat.checkSelfPermission(context, manifestPermission) != PackageManager.PERMISSION_GRANTED
}
