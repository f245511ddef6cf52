package com.zenvitec.selberen.benefit.base.internal.luckybox.data.local

import android.content.SharedPreferences

/** Whether the revival tutorial was shown in this attendance cycle, kept on the device. */
class LocalDataSource(private val preferences: SharedPreferences) {
    fun hasShownTutorial(): Boolean = preferences.getBoolean(KEY_HAS_SHOWN_TUTORIAL, false)

    fun setHasShownTutorial(shown: Boolean) {
        preferences.edit().putBoolean(KEY_HAS_SHOWN_TUTORIAL, shown).apply()
    }

    private companion object {
        const val KEY_HAS_SHOWN_TUTORIAL = "lucky_box_has_shown_tutorial"
    }
}
