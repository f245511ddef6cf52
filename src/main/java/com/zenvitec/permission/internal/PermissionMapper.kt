package com.zenvitec.permission.internal

import android.Manifest
import android.os.Build
import com.zenvitec.permission.internal.data.model.Permission

/** Maps manifest permission names to [Permission]s; POST_NOTIFICATIONS is a runtime one from API 33. */
internal class PermissionMapper {
    fun map(manifestPermission: String): Permission = when (manifestPermission) {
        Manifest.permission.POST_NOTIFICATIONS -> Permission(manifestPermission, Build.VERSION_CODES.TIRAMISU)
        else -> Permission(manifestPermission)
    }

    fun map(manifestPermissionList: List<String>): List<Permission> = manifestPermissionList.map { map(it) }
}
