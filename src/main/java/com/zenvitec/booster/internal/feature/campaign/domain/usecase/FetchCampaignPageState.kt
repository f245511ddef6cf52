/*
 * Use case that asks the campaign repository for the stored page state of one campaign id and
 * returns the repository's Single as is.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository

import io.reactivex.Single

class FetchCampaignPageState constructor(
    private val campaignRepository: CampaignRepository
) {
    operator fun invoke(
        campaignId: String
    ): Single<CampaignPageState> {
        return campaignRepository.fetchCampaignPageState(campaignId)
    }
}
