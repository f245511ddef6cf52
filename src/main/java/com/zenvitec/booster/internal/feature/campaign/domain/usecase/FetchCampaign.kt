/*
 * Use case that loads one campaign for a user from the campaign repository, either by campaign id
 * or by campaign type. The two overloads differ by the second argument's type; the id overload
 * takes campaignId before userId, yet passes userId first to the repository.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository
import com.zenvitec.booster.internal.feature.user.di.UserScope

import io.reactivex.Single

@UserScope
class FetchCampaign(
    private val campaignRepository: CampaignRepository
) {
    operator fun invoke(
        campaignId: String,
        userId: String
    ): Single<Campaign> {
        return campaignRepository.fetchCampaign(userId, campaignId)
    }

    operator fun invoke(
        userId: String,
        campaignType: CampaignType
    ): Single<Campaign> {
        return campaignRepository.fetchCampaign(userId, campaignType)
    }
}
