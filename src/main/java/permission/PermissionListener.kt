package permission

/** Told which permissions a request still needs, and then which were denied and granted. */
interface PermissionListener {
    fun onPermissionsNeeded(needPermissions: ArrayList<*>)

    fun onPermissionsResult(deniedPermissions: ArrayList<*>, grantedPermissions: ArrayList<*>, needPermissions: ArrayList<*>)
}
