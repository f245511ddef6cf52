package strings

/** Compares a VAST attribute value with a constant's name, ignoring case; null matches only null. */
object StringMatcher {
    fun matches(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)

    fun replace(value: String, oldValue: String, newValue: String, ignoreCase: Boolean): String =
        value.replace(oldValue, newValue, ignoreCase)

    fun replace(value: String, oldChar: Char, newChar: Char): String = value.replace(oldChar, newChar)
}

/** The text trimmed; null when it is null or blank. */
fun String?.trimOrNull(): String? = this?.trim()?.ifEmpty { null }

/** The same string helpers under the name TimeOffsetParser and TagParseTask give them. */
typealias StringCompare = StringMatcher

object StringChecks {
    fun isEmpty(value: CharSequence): Boolean = value.isEmpty()

    fun startsWith(value: String, prefix: String, ignoreCase: Boolean): Boolean = value.startsWith(prefix, ignoreCase)
}

object NumberParser {
    /** The number in [value]; null when it is none. */
    fun parseNumber(value: String): Float? = value.toFloatOrNull()
}
