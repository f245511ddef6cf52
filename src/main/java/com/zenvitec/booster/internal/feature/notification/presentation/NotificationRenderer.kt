/*
 * Posts each Message as a high-priority notification on one channel, which is registered when the
 * renderer is built. render picks what a tap does: given an Intent, it builds a back stack of the
 * app's launch activity followed by that intent; otherwise it only relaunches the app. The
 * notification is then built and posted under the message id.
 */
package com.zenvitec.booster.internal.feature.notification.presentation

import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.zenvitec.booster.internal.feature.notification.domain.Message
import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer
import com.zenvitec.booster.internal.feature.notification.infrastructure.NotificationSmallIconFactory

internal class NotificationRenderer(
    private val context: Context,
    private val notificationSmallIconFactory: NotificationSmallIconFactory
) : MessageRenderer {
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // On Android 8 and above a channel must exist before any notify call can use it, so it is
        // created once here at construction.
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        // The id is also the user-visible channel name. Re-creating a channel with an existing id
        // leaves its importance unchanged.
        val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)
        channel.enableLights(true)
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
    }

    private fun buildNotification(message: Message, pendingIntent: PendingIntent): Notification {
        val smallIcon = notificationSmallIconFactory.create()
        return Builder(context, NOTIFICATION_CHANNEL_ID).apply {
            setContentTitle(message.title)
            setContentText(message.description)
            setSmallIcon(smallIcon)
            setContentIntent(pendingIntent)
            setShowWhen(true)
            setAutoCancel(true)
            setStyle(BigTextStyle().also {
                it.bigText(message.description)
            })
            priority = Notification.PRIORITY_HIGH
            color = Color.WHITE
        }.build()
    }

    private fun createPendingIntent(intent: Intent, requestCode: Int): PendingIntent {
        // The app's launch activity sits below the target intent and that intent's declared
        // parents, so pressing Back from the target lands in the app.
        val taskStackBuilder = TaskStackBuilder.create(context)
            .addNextIntent(context.packageManager.getLaunchIntentForPackage(context.packageName))
            .addNextIntentWithParentStack(intent)
        // The message id is the request code, so each notification keeps its own PendingIntent and
        // FLAG_UPDATE_CURRENT only refreshes the one behind a notification with the same id.
        // FLAG_IMMUTABLE is required when targeting Android 12 and above.
        return taskStackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun createDefaultPendingIntent(): PendingIntent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Every notification without an Intent uses request code 0, so they all share one
        // PendingIntent whose extras are refreshed each time.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun render(message: Message, intent: Intent?) {
        val pendingIntent = intent?.let {
            createPendingIntent(it, message.id)
        } ?: run {
            createDefaultPendingIntent()
        }
        // Posting with an id that is already shown replaces that notification: a second message
        // with id 7 overwrites the first.
        notificationManager.notify(message.id, buildNotification(message, pendingIntent))
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "BuzzBooster"
    }
}
