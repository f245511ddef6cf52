package pkg

import android.content.pm.PackageManager

/** Package manager flags from API 33. */
object PackageFlags {
    /** GET_PERMISSIONS (4096), so that requestedPermissions is filled. */
    @JvmStatic
    fun requestedPermissionsFlags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(4096L)
}
