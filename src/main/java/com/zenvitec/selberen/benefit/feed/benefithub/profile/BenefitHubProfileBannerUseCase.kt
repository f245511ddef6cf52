/*
 * Decides whether the profile banner may appear and records when it was closed. It shows only
 * after an ad interaction in this instance, only while the profile's birthYear is 0, and at most
 * once per calendar day after a close. The close time is stored as a decimal string in a cache
 * file and read back on every check, then compared with the current time by year and day of year
 * in the default calendar.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.profile

import android.content.Context
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.core.models.UserProfile
import com.zenvitec.selberen.benefit.core.utils.FileUtils
import java.util.Calendar
import java.util.Date

class BenefitHubProfileBannerUseCase {

    private var userInteractedWithAd = false

    fun setUserInteractedWithAd() {
        userInteractedWithAd = true
    }

    fun canShowProfileBanner(userProfile: UserProfile): Boolean {
        if (!userInteractedWithAd) return false
        // Any non-zero birthYear blocks the banner.
        if (userProfile.birthYear != 0) return false

        val lastClosedTimestamp = getProfileBannerClosedTimestamp()
        val now = System.currentTimeMillis()
        return isTimeToShowAgain(lastClosedTimestamp, now)
    }

    fun setProfileBannerClosedTimestamp(closedTimestamp: Long) {
        FileUtils.writeCache(
            applicationContext,
            PROFILE_BANNER_CLOSED_TIMESTAMP_FILE_NAME,
            closedTimestamp.toString()
        )
    }

    private fun isTimeToShowAgain(pastTimestamp: Long, currentTimestamp: Long): Boolean {
        // A stored time equal to or later than now, for example after the clock moved back, shows
        // the banner again.
        if (pastTimestamp >= currentTimestamp) {
            return true
        }

        val pastCal = pastTimestamp.toCalendar()
        val currentCal = currentTimestamp.toCalendar()

        // This compares calendar days, not 24-hour spans: closing at 23:50 allows the banner again
        // at 00:10. A stored 0 falls on a far earlier day, so the banner shows.
        return !isSameDay(pastCal, currentCal)
    }

    private fun Long.toCalendar(): Calendar {
        return Calendar.getInstance().apply { time = Date(this@toCalendar) }
    }

    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    private fun getProfileBannerClosedTimestamp(): Long {
        return try {
            FileUtils.readCache(applicationContext, PROFILE_BANNER_CLOSED_TIMESTAMP_FILE_NAME).toLong()
        } catch (ignored: Exception) {
            // A missing file or non-numeric contents fall back to 0, which lets the banner show.
            0
        }
    }

    /**
     * Resolved from the singleton on every access instead of being held.
     */
    private val applicationContext: Context
        get() = SelbeRenBenefitBase.getInstance().core.applicationContext

    companion object {
        private const val PROFILE_BANNER_CLOSED_TIMESTAMP_FILE_NAME = "com.zenvitec.selberen.benefit.feed.benefithub.profile.profile_banner_closed_timestamp.txt"
    }
}
