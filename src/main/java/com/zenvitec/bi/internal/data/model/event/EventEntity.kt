package com.zenvitec.bi.internal.data.model.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored event; attributes are kept as a JSON string. An id of 0 lets the table assign one.
 */
@Entity(tableName = "events")
internal data class EventEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "unit_id") val unitId: Long?,
    @ColumnInfo(name = "type") val type: String?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "attributes") val attributes: String?,
    @ColumnInfo(name = "created_at") val createdAt: Long,
)
