/*
 * Gson maps a JSON point balance response into this DTO, with point_unit landing in unit, and
 * toModel copies every field one-to-one into a domain Point.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.point.domain.Point

internal data class PointResponseDto(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("point_unit")
    val unit: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("icon_url")
    val iconUrl: String,
) {
    fun toModel(): Point {
        return Point(
            amount = this.amount,
            unit = this.unit,
            description = this.description,
            iconUrl = this.iconUrl,
        )
    }
}
