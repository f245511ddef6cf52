/*
 * Stores one boolean flag in SharedPreferences that records whether the notification permission
 * was requested; it reads false until setIsRequested runs and nothing here clears it.
 */
package com.zenvitec.selberen.benefit.permission.notification

import android.content.SharedPreferences

class PostNotificationPreferenceStore internal constructor(
    private val sharedPreferences: SharedPreferences,
) {

    fun getIsRequested(): Boolean = sharedPreferences.getBoolean(KEY_POST_NOTIFICATION, false)

    fun setIsRequested() {
        sharedPreferences.edit().putBoolean(KEY_POST_NOTIFICATION, true).apply()
    }

    companion object {
        private const val KEY_POST_NOTIFICATION = "post_notification_requested"
    }
}
