package com.zenvitec.booster.internal.feature.notification.infrastructure

import android.content.Context

internal class NotificationSmallIconFactory(private val context: Context) {

    fun create(): Int {
        val resources = context.resources
        val packageName = context.packageName
        val defaultIcon = "com_booster_notification_small_icon"
        // The name is looked up at runtime in the host app's package. getIdentifier returns 0 when
        // no such drawable exists.
        val iconResId = resources.getIdentifier(defaultIcon, "drawable", packageName)

        // Falls back to the app icon when no custom small icon drawable is bundled
        return if (iconResId == 0) {
            context.applicationInfo.icon
        } else {
            iconResId
        }
    }

    companion object
}
