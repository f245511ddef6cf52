/*
 * Formats a Date as an ISO 8601 GMT timestamp by reading fields from a US-locale Gregorian
 * calendar and appending each one zero-padded into a presized builder.
 */
package app.util

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

private val GMT_ZONE = TimeZone.getTimeZone("GMT")

/** Formats the date as an ISO 8601 timestamp ("yyyy-MM-dd'T'HH:mm:ss" plus zone) in GMT. */
internal fun Date.toHttpString() = GregorianCalendar(GMT_ZONE, Locale.US).run {
  time = this@toHttpString

  // Room for a trailing 'Z' or a "+hh:mm" offset
  val sb = StringBuilder(LOCAL_FORMAT_LEN + if (GMT_ZONE.rawOffset == 0) 1 else 6)

  sb.appendPadded(get(Calendar.YEAR), 4)
  sb.append('-')
  // Calendar months are zero-based, so January's 0 becomes "01".
  sb.appendPadded(get(Calendar.MONTH) + 1, 2)
  sb.append('-')
  sb.appendPadded(get(Calendar.DAY_OF_MONTH), 2)
  sb.append('T')
  sb.appendPadded(get(Calendar.HOUR_OF_DAY), 2)
  sb.append(':')
  sb.appendPadded(get(Calendar.MINUTE), 2)
  sb.append(':')
  sb.appendPadded(get(Calendar.SECOND), 2)

  // Append timezone
  val offset = GMT_ZONE.getOffset(timeInMillis)
  if (offset != 0) {
    // The offset in whole minutes is split into hours and minutes, so -330 minutes gives "-05:30".
    val totalMin = offset / 60_000
    val hour = abs(totalMin / 60)
    val min = abs(totalMin % 60)
    sb.append(if (offset >= 0) '+' else '-')
    sb.appendPadded(hour, 2)
    sb.append(':')
    sb.appendPadded(min, 2)
  } else {
    sb.append('Z')
  }

  sb.toString()
}

private fun StringBuilder.appendPadded(value: Int, length: Int) {
  // padStart only widens, so 7 with length 2 becomes "07" while a longer value stays whole.
  value.toString().padStart(length, '0').forEach { append(it) }
}

/**
 * Length of "yyyy-MM-ddTHH:mm:ss", the part before the zone suffix.
 */
private const val LOCAL_FORMAT_LEN = 19
