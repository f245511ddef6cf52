package permission

/** Holds the activity asking for permissions and the permissions of its last request. */
class PermissionManager(@JvmField var activity: Any?) {
    @JvmField
    val requestedPermissions = ArrayList<String>()
}
