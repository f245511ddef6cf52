package casing

/** ASCII-only case helpers for accessor-name handling (Kotlin reflect keeps its own private). */
object CaseUtils {
    /** True when the character at [index] of [string] is an ASCII capital. */
    @JvmStatic
    fun isUpperCaseAt(index: Int, string: String): Boolean = string[index] in 'A'..'Z'

    /** Lowers ASCII capitals only: "URLÄ" gives "urlÄ". */
    @JvmStatic
    fun toLowerCaseAscii(string: String): String =
        buildString { for (c in string) append(if (c in 'A'..'Z') c.lowercaseChar() else c) }
}
