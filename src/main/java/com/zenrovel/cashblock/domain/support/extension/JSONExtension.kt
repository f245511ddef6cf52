package com.zenrovel.cashblock.domain.support.extension

import org.json.JSONArray
import org.json.JSONObject
import org.joda.time.DateTime

/** A field of a response body, or the empty value when it is missing or null. */
fun JSONObject.toStringValue(key: String, default: String = ""): String = if (isNull(key)) default else optString(key, default)

fun JSONObject.toBooleanValue(key: String): Boolean = optBoolean(key, false)

fun JSONObject.toJSONArrayValue(key: String): JSONArray? = optJSONArray(key)

/** Runs block on each object of the array (entries that are not objects are skipped). */
fun JSONArray.until(block: (JSONObject) -> Unit) {
    for (i in 0 until length()) optJSONObject(i)?.let(block)
}

fun JSONObject.toIntValue(key: String): Int = optInt(key, 0)

fun JSONObject.toJSONObjectValue(key: String): JSONObject? = optJSONObject(key)

/** An ISO-8601 date-time field; null when it is missing or unreadable. */
fun JSONObject.toDateTimeValue(key: String): DateTime? = runCatching { DateTime.parse(getString(key)) }.getOrNull()
