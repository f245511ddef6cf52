/*
 * Keeps a skip date in shared preferences as a yyyy-MM-dd string. skipToday stores today's date,
 * and isNeedToSkip is true only while the stored string equals today's.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain

import android.content.SharedPreferences
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper
import java.text.SimpleDateFormat
import java.util.Date

internal class SkipInAppMessageService(private val sharedPreferences: SharedPreferences) {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    private fun getLatestSkipDay(): String {
        return sharedPreferences.getString(KEY_LATEST_SKIP_DAY, SharedPreferenceHelper.defaultString)!!
    }

    /**
     * Compares day strings, so a skip stops applying as soon as the formatted date rolls over in
     * the device's default time zone.
     */
    fun isNeedToSkip(): Boolean {
        return getLatestSkipDay() == dateFormat.format(Date())
    }

    fun skipToday() {
        SharedPreferenceHelper.set(sharedPreferences, KEY_LATEST_SKIP_DAY, dateFormat.format(Date()))
    }

    companion object {
        private const val KEY_LATEST_SKIP_DAY = "booster_latest_in_app_message_skip_day"
    }
}
