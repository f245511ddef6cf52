package com.zenvitec.booster.internal.feature.banner.infrastructure.dto

import com.google.gson.annotations.SerializedName as b_2
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner

/**
 * Only campaign id, deeplink and destination are nullable here; the other five fields are declared
 * non-null.
 */
internal data class BannerResponseDto(
    @b_2("campaign_id") val campaignId: String?,
    @b_2("deeplink") val deeplink: String?,
    @b_2("destination") val destination: String?,
    @b_2("sub_title") val subText: String,
    @b_2("first_title") val titleFirstText: String,
    @b_2("second_title") val titleSecondText: String,
    @b_2("image_url") val imageUrl: String,
    @b_2("background_color") val backgroundColor: String,
) {
    // Missing id, deeplink and destination become empty strings in the model.
    fun toModel() = Banner(campaignId ?: "", deeplink ?: "", destination ?: "", subText, titleFirstText, titleSecondText, imageUrl, backgroundColor)
}
