/*
 * Gson shape of a campaign response: its id plus the page object under JSON key "page".
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName

data class CampaignResponseDto(
        @SerializedName("id") val id: String,
        @SerializedName("page") val campaignPageResponseDto: CampaignPageResponseDto
)
