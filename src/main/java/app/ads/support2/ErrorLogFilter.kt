/*
 * A filename filter for error event logs whose names start with the prefix, then digits, then
 * json. The digits are read as epoch seconds, and only names within the last seven days are
 * accepted. Names that match the pattern but are too old or give no number are deleted as a side
 * effect, and names that don't match are rejected untouched.
 */
package app.ads.support2

import common.ResponseParser
import java.io.File
import java.io.FilenameFilter
import java.util.regex.Matcher
import java.util.regex.Pattern

class ErrorLogFilter : FilenameFilter {
    val prefix: String = "error_event_log_"
    /**
     * Seven days in seconds, 604800.
     */
    val maxAge: Int = 7 * 24 * 3600

    // Accepts log files younger than maxAge seconds and deletes the others
    override fun accept(dir: File?, name: String?): Boolean {
        val patternTimestamp = Pattern.compile("^" + prefix + "(\\d+)" + ".json")
        val matcher: Matcher = patternTimestamp.matcher(name)
        var accpet = false
        if (matcher.find()) {
            val timeString: String? = matcher.group(1)
            if (timeString != null) {
                val timestamp: Number? = af.u_2.K(timeString)
                if (timestamp != null) {
                    // Example: with now at 1,000,000 s the cutoff is 395,200, so a name with
                    // 400,000 is kept and one with 390,000 is deleted.
                    accpet = timestamp.toInt() > System.currentTimeMillis() / 1000 - maxAge
                    if (!accpet) {
                        ResponseParser.delete(name!!)
                    }
                    return accpet
                }
            }
            // Reached when af.u_2.K gives null for the digits; the file is deleted and false
            // returned.
            ResponseParser.delete(name!!)
        }
        return accpet
    }
}
