/*
 * Builds birth-year strings from newest to oldest, relative to the current year in the default
 * calendar. For a current year Y, it yields Y-14 down to Y-100 inclusive, which is 87 entries.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.profile

import java.util.Calendar

class GetBirthYearListUseCase {

    operator fun invoke(): List<String> {
        val maxYear = maxBirthYear
        val minYear = minBirthYear
        // The newest year comes first, because downTo counts from maxYear toward minYear.
        return (maxYear downTo minYear).map { it.toString() }
    }

    private val minBirthYear: Int
        get() = currentYear - MIN_BIRTH_YEAR_GAP

    private val maxBirthYear: Int
        get() = currentYear - MAX_BIRTH_YEAR_GAP

    private val currentYear: Int
        get() = Calendar.getInstance().get(Calendar.YEAR)

    companion object {
        const val MAX_BIRTH_YEAR_GAP = 14
        const val MIN_BIRTH_YEAR_GAP = 100
    }
}
