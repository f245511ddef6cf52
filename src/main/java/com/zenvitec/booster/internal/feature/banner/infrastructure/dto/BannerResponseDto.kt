/*
 * Describes one banner's JSON shape as Gson reads it, using the snake_case keys named in the
 * annotations, and converts it into the domain Banner.
 */
package com.zenvitec.booster.internal.feature.banner.infrastructure.dto

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner

/**
 * Only campaignId, deeplink and destination may be null, so only those three get a fallback in
 * toModel. toModel passes the values by position, so their order must match Banner's constructor;
 * for example, subText must stay fourth.
 */
internal data class BannerResponseDto(
    @SerializedName("campaign_id") val campaignId: String?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("destination") val destination: String?,
    @SerializedName("sub_title") val subText: String,
    @SerializedName("first_title") val titleFirstText: String,
    @SerializedName("second_title") val titleSecondText: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("background_color") val backgroundColor: String,
) {
    // Missing id, deeplink and destination become empty strings in the model.
    fun toModel() = Banner(campaignId ?: "", deeplink ?: "", destination ?: "", subText, titleFirstText, titleSecondText, imageUrl, backgroundColor)
}
