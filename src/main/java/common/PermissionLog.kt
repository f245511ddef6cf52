package common

import android.util.Log

/** The permission helpers' log. */
object PermissionLog {
    @JvmStatic
    fun info(message: String) {
        Log.i("Permission", message)
    }
}
