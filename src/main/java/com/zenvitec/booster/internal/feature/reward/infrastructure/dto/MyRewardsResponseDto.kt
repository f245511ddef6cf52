/*
 * Reads the reward counts from the API's JSON keys and turns them into MyRewards in the same
 * order: coupons, gifticons, then tickets.
 */
package com.zenvitec.booster.internal.feature.reward.infrastructure.dto

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards

internal data class MyRewardsResponseDto(
    @SerializedName("coupon_count") val coupons: Int,
    @SerializedName("gifticon_count") val gifticons: Int,
    @SerializedName("ticket_count") val tickets: Int,
) {
    fun toModel() = MyRewards(coupons, gifticons, tickets)
}
