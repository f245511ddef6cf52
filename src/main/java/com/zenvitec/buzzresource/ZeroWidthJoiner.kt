/*
 * Puts a zero-width joiner (U+200D) between every two adjacent Hangul syllables.
 */
package com.zenvitec.buzzresource

object ZeroWidthJoiner {
    private val regex = Regex("([가-힣])(?=[가-힣])")

    fun String.insertZeroWidthJoiner(): String = regex.replace(this, "\$1\u200D")
}
