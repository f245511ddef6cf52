/*
 * Appends one of two suffixes to a word depending on whether its last Hangul syllable has a final
 * consonant, and returns an empty string otherwise.
 */
package com.zenrovel.cashblock.domain.support.utility

object StringUtility {

    fun convertFinalConsonant(input: String, existCase: String, notExistCase: String): String {
        return try {
            // An empty input throws here, and the catch turns that into an empty string.
            val final = (input[input.length - 1])
            // Hangul syllable block: a final consonant exists when (code - 0xAC00) % 28 != 0
            if (final.code >= 0xAC00 && final.code <= 0xD7A3) {
                val hasFinalConsonant = (final.code - 0xAC00) % 28 > 0
                if (hasFinalConsonant) "${input}${existCase}" else "${input}${notExistCase}"
            } else ""
        } catch (_: Exception) {
            ""
        }
    }

}
