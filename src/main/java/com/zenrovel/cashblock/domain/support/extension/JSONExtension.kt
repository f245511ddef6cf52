package com.zenrovel.cashblock.domain.support.extension

import org.json.JSONArray
import org.json.JSONObject

/** A field of a response body, or the empty value when it is missing or null. */
fun JSONObject.toStringValue(key: String): String = if (isNull(key)) "" else optString(key, "")

fun JSONObject.toBooleanValue(key: String): Boolean = optBoolean(key, false)

fun JSONObject.toJSONArrayValue(key: String): JSONArray? = optJSONArray(key)

/** Runs block on each object of the array (entries that are not objects are skipped). */
fun JSONArray.until(block: (JSONObject) -> Unit) {
    for (i in 0 until length()) optJSONObject(i)?.let(block)
}
