/*
 * Fetches campaigns through the BuzzBoosterApi client, sending the injected app key with the user
 * id each time, and turns each response DTO into a domain Campaign through a Single-returning
 * mapper flattened with flatMap.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.toSingleModel
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey

import io.reactivex.Single

internal class RemoteCampaignDataSource(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String,
) {
    /**
     * The API takes campaignId before userId, the reverse of this method's parameter order.
     */
    fun fetchCampaign(
        userId: String,
        campaignId: String,
    ): Single<Campaign> =
        buzzBoosterApi
            .fetchCampaign(appKey, campaignId, userId)
            .flatMap { campaignResponseDto ->
                campaignResponseDto.toSingleModel()
            }

    /**
     * Type lookup sends campaignType.value, maps only the page part of the response, then wraps
     * the result in a Campaign carrying the response's own id.
     */
    fun fetchCampaign(
        userId: String,
        campaignType: CampaignType,
    ): Single<Campaign> =
        buzzBoosterApi
            .fetchCampaignWithType(appKey, campaignType.value, userId)
            .flatMap { campaignResponseDto ->
                campaignResponseDto.campaignPageResponseDto
                    .toSingleModel()
                    .map { Campaign(campaignResponseDto.id, it) }
            }
}
