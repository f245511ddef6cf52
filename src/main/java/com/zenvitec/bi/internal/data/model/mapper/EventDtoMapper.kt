package com.zenvitec.bi.internal.data.model.mapper

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenvitec.bi.internal.data.model.event.EventDto
import com.zenvitec.bi.internal.data.model.event.EventEntity

internal class EventDtoMapper {
    /**
     * Returns null for a stored row without type or name, or with attributes that are no JSON
     * object.
     */
    fun transform(entity: EventEntity): EventDto? {
        val type = entity.type ?: return null
        val name = entity.name ?: return null
        val attributes: JsonObject? =
            entity.attributes?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() ?: return null }
        return EventDto(entity.unitId, type, name, attributes, entity.createdAt)
    }
}
