package com.zenvitec.booster.internal.feature.campaign.domain.model

import android.content.res.Resources
import java.text.DateFormatSymbols
import java.util.GregorianCalendar

/**
 * An attendance calendar of one month (year, month): today, the campaign's first and last day,
 * the attended days (first highlight), the days that give a special reward (second highlight and
 * specialRewardDates), the icon put on attended days and the texts under the calendar.
 */
data class Calendar(
    val year: Int,
    val month: Int,
    val today: CalendarDate,
    val startDate: CalendarDate,
    val endDate: CalendarDate?,
    val firstHighlightedDate: List<CalendarDate>,
    val secondHighlightedDate: List<CalendarDate>,
    val specialRewardDates: List<SpecialRewardDate>?,
    val highlightIconUrl: String,
    val calendarDescription: CalendarDescription,
) {
    /** The month's days in whole weeks, from the Sunday on or before the 1st to the Saturday on or after the last day. */
    val body: List<CalendarDate>
        get() {
            val first = GregorianCalendar(year, month - 1, 1)
            val last = GregorianCalendar(year, month - 1, first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH))
            val day = first.clone() as GregorianCalendar
            day.add(java.util.Calendar.DAY_OF_MONTH, 1 - first.get(java.util.Calendar.DAY_OF_WEEK))
            val count = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + last.get(java.util.Calendar.DAY_OF_MONTH) + 7 - last.get(java.util.Calendar.DAY_OF_WEEK)
            return List(count) { CalendarDate.of(day).also { day.add(java.util.Calendar.DAY_OF_MONTH, 1) } }
        }

    /** The short weekday names, Sunday first, in the resources' language. */
    fun getDayOfWeek(resources: Resources): List<String> =
        DateFormatSymbols.getInstance(resources.configuration.locales[0]).shortWeekdays.filter { it.isNotEmpty() }
}

data class CalendarDate(val year: Int, val month: Int, val day: Int) {
    fun isAfterOf(other: CalendarDate): Boolean = compareValuesBy(this, other, { it.year }, { it.month }, { it.day }) > 0

    /** The day after this one. */
    fun nextDate(): CalendarDate = of(GregorianCalendar(year, month - 1, day).apply { add(java.util.Calendar.DAY_OF_MONTH, 1) })

    companion object {
        fun of(calendar: java.util.Calendar) = CalendarDate(
            calendar.get(java.util.Calendar.YEAR),
            calendar.get(java.util.Calendar.MONTH) + 1,
            calendar.get(java.util.Calendar.DAY_OF_MONTH),
        )
    }
}

data class CalendarDescription(val leadingText: String, val trailingText: String)

data class SpecialRewardDate(val date: CalendarDate, val iconUrl: String, val label: String)
