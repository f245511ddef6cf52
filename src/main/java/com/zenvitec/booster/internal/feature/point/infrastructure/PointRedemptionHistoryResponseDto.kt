/*
 * Gson maps a JSON redemption history entry into this DTO, and toModel turns it into a domain
 * PointRedemptionHistory.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.library.date.toDateWithoutTimezone

internal data class PointRedemptionHistoryResponseDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("point_amount")
    val pointAmount: Int,
    @SerializedName("date")
    val date: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val body: String,
) {
    /**
     * The JSON description key is held as body and copied back into description; the date string
     * is parsed here with toDateWithoutTimezone, so a bad date surfaces only when toModel runs.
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
