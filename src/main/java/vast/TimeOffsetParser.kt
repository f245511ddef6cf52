/*
 * Converts VAST time offsets into milliseconds, with -1 meaning absent or unparseable. parseOffset
 * matches the string against clock patterns with three or more, two or one fields and formats it
 * with SimpleDateFormat in UTC. resolvePercent first tries that path and then falls back to a
 * percentage of the content duration.
 */
package vast

import strings.NumberParser
import strings.StringChecks
import strings.StringCompare
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.math.roundToLong

internal object TimeOffsetParser {
    /**
     * Matches 0–99 with optional decimals, or 100 with only zero decimals. "12.5%" and "100.0%"
     * pass; "101%" fails.
     */
    val percentPattern: Pattern = Pattern.compile("^(\\d?\\d(\\.\\d*)?|100(?:\\.0*)?)%$")
    /**
     * Hours 0–23 with one to three millisecond digits. Each separator may be a colon or a dot.
     */
    val timeMillisPattern: Pattern =
        Pattern.compile("^(([01]?\\d|2[0-3])(:|\\.)[0-5]\\d(:|\\.)[0-5]\\d(:|\\.)\\d{1,3}$)")
    val timeSecondsPattern: Pattern =
        Pattern.compile("^(([01]?\\d|2[0-3])(:|\\.)[0-5]\\d(:|\\.)[0-5]\\d$)")
    val minuteSecondPattern: Pattern =
        Pattern.compile("^([0-5]\\d(:|\\.)[0-5]\\d$)")
    val secondsPattern: Pattern =
        Pattern.compile("^([0-5]\\d$)")

    /**
     * With contentDuration 60000 and "25%", parseOffset returns -1, the percent pattern matches,
     * and the result is 600.0 * 25 = 15000.
     */
    fun resolvePercent(contentDuration: Long, value: String?): Long {
        if (value != null && !StringChecks.isEmpty(value)) {
            val offset = parseOffset(value)
            // An absolute clock value takes precedence over a percentage.
            if (offset >= 0L) {
                return offset
            }
            // A percentage is resolved against the content duration
            if (percentPattern.matcher(value).matches()) {
                val percentStr = StringCompare.replace(value, "%", "", false)
                val percentVal = NumberParser.parseNumber(percentStr)
                if (percentVal != null) {
                    val result = (contentDuration / 100.0) * percentVal.toFloat()
                    return result.roundToLong()
                }
            }
        }
        // Null, empty or unrecognised input all give -1.
        return -1L
    }

    fun parseOffsetSafe(offsetStr: String?): Long {
        return if (offsetStr != null && !StringChecks.isEmpty(offsetStr)) {
            parseOffset(offsetStr)
        } else -1L
    }

    fun parseWithPattern(value: String, pattern: String): Long {
        val format = SimpleDateFormat(pattern, Locale.US)
        // UTC makes the parsed epoch time equal the duration. For example, "00:01:30.500" becomes
        // "00:01:30:500" and then 90500.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            // Dots are accepted as separators as well as colons
            val date = format.parse(StringCompare.replace(value, '.', ':'))
            // A null parse result or a thrown parse error both map to -1.
            date?.time ?: -1L
        } catch (e: Exception) {
            -1L
        }
    }

    /**
     * The patterns need different field counts, so at most one matches. "01:30" reaches the mm:ss
     * case, giving 90000, and a bare "45" gives 45000.
     */
    fun parseOffset(offset: String): Long {
        return when {
            timeMillisPattern.matcher(offset).matches() -> parseWithPattern(offset, "HH:mm:ss:SSS")
            timeSecondsPattern.matcher(offset).matches() -> parseWithPattern(offset, "HH:mm:ss")
            minuteSecondPattern.matcher(offset).matches() -> parseWithPattern(offset, "mm:ss")
            secondsPattern.matcher(offset).matches() -> parseWithPattern(offset, "ss")
            else -> -1L
        }
    }
}
