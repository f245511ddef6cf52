package badges

import android.content.Context
import android.content.Intent
import me.liolin.app_badge_plus.badge.BadgeException

/**
 * Sets the app's launcher badge through the badge-count broadcast that launchers listen for.
 * [badgeSupported] caches whether the launcher takes it; [lock] guards that check.
 */
object BadgeUtil {
    private const val ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"

    @Volatile
    var badgeSupported: Boolean? = null

    val lock = Any()

    /** Whether a launcher receives the badge-count broadcast. */
    fun isLauncherSupported(context: Context): Boolean =
        context.packageManager.queryBroadcastReceivers(Intent(ACTION_BADGE_COUNT_UPDATE), 0).isNotEmpty()

    /** Sends the count for the app's launcher activity. */
    fun update(context: Context, count: Int = 0) {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component
            ?: throw BadgeException("No launcher activity in ${context.packageName}")
        context.sendBroadcast(
            Intent(ACTION_BADGE_COUNT_UPDATE)
                .putExtra("badge_count", count)
                .putExtra("badge_count_package_name", context.packageName)
                .putExtra("badge_count_class_name", launcher.className)
        )
    }
}
