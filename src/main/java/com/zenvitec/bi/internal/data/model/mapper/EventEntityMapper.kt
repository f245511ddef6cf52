package com.zenvitec.bi.internal.data.model.mapper

import com.google.gson.Gson
import com.zenvitec.bi.internal.data.model.event.Event
import com.zenvitec.bi.internal.data.model.event.EventEntity

internal class EventEntityMapper {
    /**
     * Returns null for an event that can't be stored: a unit id that is not a number, or
     * attributes that can't be written as JSON.
     */
    fun transform(event: Event): EventEntity? {
        val unitId = event.unitId?.let { it.toLongOrNull() ?: return null }
        val attributes = event.attributes?.let { runCatching { Gson().toJson(it) }.getOrNull() ?: return null }
        return EventEntity(0, unitId, event.type, event.name, attributes, event.createdAt)
    }
}
