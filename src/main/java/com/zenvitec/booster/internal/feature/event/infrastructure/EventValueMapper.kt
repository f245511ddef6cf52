/*
 * Flattens a JSON object or map into an ordered map of key to string. Primitive values such as
 * strings, numbers, booleans, dates, URLs and UUIDs become their toString. Nested arrays and
 * objects are checked recursively and then re-serialized through Gson into compact JSON text. An
 * unsupported nested value throws RuntimeException and aborts the whole conversion.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.io.StringReader
import java.net.URL
import java.util.Date
import java.util.UUID

internal class EventValueMapper {
    private val jsonParser = JsonParser()

    fun eventValuesFrom(map: Map<String, Any>): Map<String, String> {
        // The map is wrapped in an org.json JSONObject so both overloads share one path.
        return eventValuesFrom(JSONObject(map))
    }

    fun eventValuesFrom(jsonObject: JSONObject): Map<String, String> {
        // Keeps entries in the order keys() yields them.
        val extra = linkedMapOf<String, String>()

        if (jsonObject.keys() == JSONObject.NULL) {
            return extra
        }

        jsonObject.keys().forEach {
            val obj = jsonObject[it]
            extra[it] = normalizeJson(obj)
        }

        return extra
    }

    private fun isPrimitiveValue(value: Any?): Boolean {
        if (value == null) {
            return false
        }
        return value is String ||
            value is Boolean ||
            value is Number ||
            value is Date ||
            value is URL ||
            value is UUID
    }

    /**
     * Values that are neither arrays nor objects pass. JSONObject.NULL, for example, is accepted
     * and later normalizes to "null".
     */
    private fun isSupportedJsonValue(value: Any?): Boolean {
        if (value is JSONArray) {
            // For an empty array, 0..-1 is an empty range, so the array is accepted.
            for (i in 0..value.length() - 1) {
                value[i].let {
                    if (!isPrimitiveValue(it) && !isSupportedJsonValue(it)) {
                        return false
                    }
                }
            }
        }
        if (value is JSONObject) {
            for (key in value.keys()) {
                value[key].let {
                    if (!isPrimitiveValue(it) && !isSupportedJsonValue(it)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    private fun normalizeJson(value: Any?): String {
        if (isPrimitiveValue(value)) {
            return value.toString()
        } else if (!isSupportedJsonValue(value)) {
            throw RuntimeException("$value is not supported type")
        }

        // Reparses the org.json text through Gson. For example, the array [1,"a"] yields the
        // string [1,"a"].
        val reader = StringReader(value.toString())
        return try {
            val jsonReader = JsonReader(reader)
            val jsonElement = jsonParser.parse(jsonReader)
            // Trailing content after the first JSON value is rejected.
            if (jsonElement !is JsonNull && jsonReader.peek() !== JsonToken.END_DOCUMENT) {
                throw JsonSyntaxException("Did not consume the entire document.")
            }
            jsonElement.toString()
        } catch (e: MalformedJsonException) {
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            throw JsonIOException(e)
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }
}
