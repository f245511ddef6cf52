package com.zenvitec.bi.internal.data.model.event

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * One event as sent in the request body's "events" list.
 */
internal data class EventDto(
    @SerializedName("unit_id") val unitId: Long?,
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("attributes") val attributes: JsonObject?,
    @SerializedName("created_at") val createdAt: Long,
)
