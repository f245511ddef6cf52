package com.zenvitec.booster.internal.feature.inappmessage.infrastructure

import com.google.gson.annotations.SerializedName as b_2
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage

internal data class InAppMessageItemResponseDto(
    @b_2("campaign_id") val campaignId: String?,
    @b_2("deeplink") val deepLink: String?,
    @b_2("destination") val destination: String?,
    @b_2("image_url") val imageUrl: String
) {

    /**
     * A missing campaign id, deep link or destination becomes an empty string; imageUrl is
     * declared non-null and passes through unchanged.
     */
    fun toModel(): InAppMessage {
        return InAppMessage(
            campaignId = campaignId ?: "",
            deepLink = deepLink ?: "",
            destination = destination ?: "",
            imageUrl = imageUrl
        )
    }
}
