package com.zenvitec.lib.header

import android.content.Context
import java.util.UUID

/** The SDK's install id: made once, then kept in preferences. */
object UuidUtil {
    private const val PREFERENCES_NAME = "com.zenvitec.lib.header"
    private const val KEY_UUID = "buzz_uuid"

    @JvmStatic
    @Synchronized
    fun getUuid(context: Context): String {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return preferences.getString(KEY_UUID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_UUID, it).apply() }
    }
}
