package com.zenvitec.booster.internal.library.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Epoch milliseconds as the API's event time, ISO-8601 with the offset. */
fun Long.formattedString(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date(this))

/** The server's date-time text read as local time: the offset after the seconds is dropped. */
fun String.toDateWithoutTimezone(): Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(take(19))!!

/** A date as Korean users read it: 2024.01.31 */
fun Date.toKoKRRepresentation(): String = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(this)
