package com.zenvitec.booster.internal.feature.point.infrastructure

import com.google.gson.annotations.SerializedName as b_2
import com.zenvitec.booster.internal.feature.point.domain.Point

internal data class PointResponseDto(
    @b_2("amount")
    val amount: Int,
    @b_2("point_unit")
    val unit: String,
    @b_2("description")
    val description: String,
    @b_2("icon_url")
    val iconUrl: String,
) {
    /**
     * Field-for-field copy; the value tagged "point_unit" becomes Point.unit, which
     * PointRepositoryImpl caches.
     */
    fun toModel(): Point {
        return Point(
            amount = this.amount,
            unit = this.unit,
            description = this.description,
            iconUrl = this.iconUrl,
        )
    }
}
