/*
 * Turns a campaign response into a domain Campaign by mapping its page asynchronously, then
 * pairing that page with the response id.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper

import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignResponseDto
import io.reactivex.Single

fun CampaignResponseDto.toSingleModel(): Single<Campaign> = campaignPageResponseDto.toSingleModel().map {
    Campaign(id, it)
}
