package com.zenvitec.selberen.benefit.policy

import java.util.Calendar

class FamiliesPolicy {

    companion object {
        /**
         * - 만 13세 이하일 시 개인 정보 수집 제한
         */
        const val RESTRICTED_MAXIMUM_AGE = 13
    }

    /**
     * Calculates the age given the birth year and the current year
     * @param yearNow The current year
     * @param birthYear The birth year used to calculate age
     * @return An integer representing age
     */
    fun getAge(yearNow: Int, birthYear: Int): Int {
        // Year difference only, ignoring the month, so this can exceed the exact age by one.
        return yearNow - birthYear
    }

    /**
     * Calculates the age given the birth year.
     * This method calculates the age relative to the current year.
     * @param birthYear The birth year used to calculate age
     * @return An integer representing age
     */
    fun getAge(birthYear: Int): Int {
        return getAge(currentYear(), birthYear)
    }

    private fun currentYear(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR)
    }

    fun isChild(birthYear: Int?): Boolean {
        // An unknown birth year is treated as a child.
        if (birthYear == null) return true
        // Years before 1900 count as invalid and also restrict.
        if (birthYear < 1900) return true

        val age = getAge(birthYear)
        return isChildAge(age = age)
    }

    fun isChildAge(age: Int): Boolean {
        // Inclusive: age 13 is still a child.
        return age <= RESTRICTED_MAXIMUM_AGE
    }
}
