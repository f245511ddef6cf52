package com.zenvitec.booster.internal.feature.notification.domain

import android.content.Intent

/** Shows a booster message as a notification that opens the intent (or the app) when tapped. */
internal interface MessageRenderer {
    fun render(message: Message, intent: Intent?)
}
