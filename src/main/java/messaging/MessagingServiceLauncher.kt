package messaging

import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import java.util.ArrayDeque

/**
 * Starts the app's messaging service for an incoming message event: the events waiting for the
 * service, the service's class name once resolved, and whether the app may hold a wake lock.
 */
class MessagingServiceLauncher private constructor() {
    @JvmField
    val pendingIntents = ArrayDeque<Intent>()

    @JvmField
    var serviceClassName: String? = null

    private var wakeLockPermission: Boolean? = null

    fun hasWakeLockPermission(context: Context): Boolean =
        wakeLockPermission ?: (context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") ==
            PackageManager.PERMISSION_GRANTED).also { wakeLockPermission = it }

    companion object {
        private var instance: MessagingServiceLauncher? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): MessagingServiceLauncher =
            instance ?: MessagingServiceLauncher().also { instance = it }
    }
}
