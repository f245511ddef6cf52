package requests

/**
 * A permission request's context: the activity asking, the permissions of its last request and
 * the listener told the outcome.
 */
class PermissionRequestContext(@JvmField var activity: Any?) {
    @JvmField
    val requestedPermissions = ArrayList<String>()

    @JvmField
    var listener: Any? = null
}
