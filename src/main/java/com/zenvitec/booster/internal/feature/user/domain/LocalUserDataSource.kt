package com.zenvitec.booster.internal.feature.user.domain

import android.content.SharedPreferences
import com.google.gson.Gson
import com.zenvitec.booster.external.BuzzBoosterUser

/** The last user given to BuzzBooster.setUser, kept so a screen opened from a notification can restore it. */
internal class LocalUserDataSource(private val sharedPreferences: SharedPreferences) {
    var user: BuzzBoosterUser?
        get() = sharedPreferences.getString(KEY_USER, null)?.let {
            runCatching { Gson().fromJson(it, BuzzBoosterUser::class.java) }.getOrNull()
        }
        set(value) {
            sharedPreferences.edit().putString(KEY_USER, value?.let { Gson().toJson(it) }).apply()
        }

    companion object {
        private const val KEY_USER = "BuzzBoosterUser"
    }
}
