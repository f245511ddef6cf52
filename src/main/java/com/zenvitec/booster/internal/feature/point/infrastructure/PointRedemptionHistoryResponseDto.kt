package com.zenvitec.booster.internal.feature.point.infrastructure

import com.google.gson.annotations.SerializedName as b_2
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.library.date.toDateWithoutTimezone

internal data class PointRedemptionHistoryResponseDto(
    @b_2("id")
    val id: Int,
    @b_2("point_amount")
    val pointAmount: Int,
    @b_2("date")
    val date: String,
    @b_2("title")
    val title: String,
    @b_2("description")
    val body: String,
) {
    /**
     * The field tagged "description" is named body here and description in the model; date goes
     * through toDateWithoutTimezone.
     */
    fun toModel(): PointRedemptionHistory =
        PointRedemptionHistory(
            id = id,
            title = title,
            description = body,
            date = date.toDateWithoutTimezone(),
            pointAmount = pointAmount,
        )
}
