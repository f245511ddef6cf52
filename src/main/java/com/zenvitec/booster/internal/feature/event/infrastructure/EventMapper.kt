/*
 * Converts Event into a JSON request body, and to and from an events table row that stores
 * eventValues as a Gson JSON string.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.library.date.formattedString
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

fun Event.toBody(): JsonObject {
    val json = JsonObject()
    // A null userId leaves user_id out of the body rather than writing JSON null.
    userId?.let { userId ->
        json.addProperty("user_id", userId)
    }
    json.addProperty("event_name", eventName)
    json.addProperty("event_time", createdAt.formattedString())
    json.addProperty("event_id", id)
    // Entries are added after the fixed keys, so an entry named event_name or event_id replaces
    // that field.
    eventValues.forEach {
        json.addProperty(it.key, it.value.toString())
    }
    return json
}

fun List<Event>.toBody(): JsonArray {
    val json = JsonArray()
    forEach {
        json.add(it.toBody())
    }
    return json
}

fun Event.toLocalDto(): EventLocalDto {
    return EventLocalDto(
        id = id,
        userId = userId,
        name = eventName,
        createdAt = createdAt,
        values = Gson().toJson(eventValues),
        fetchedAt = 0L
    )
}

fun EventLocalDto.toModel(): Event {
    // The anonymous TypeToken keeps Map<String, String> visible to Gson at runtime; fetchedAt is
    // not carried into Event.
    val typeToken = object : TypeToken<Map<String, String>>() {}
    return Event(
        id = id,
        userId = userId,
        eventName = name,
        createdAt = createdAt,
        eventValues = Gson().fromJson(values, typeToken.type)
    )
}
