/*
 * Use case that passes a campaign page state to the repository's update call, returning Unit
 * rather than a Single.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository

class UpdateCampaignPageState constructor(
    private val campaignRepository: CampaignRepository
) {
    operator fun invoke(
        campaignPageState: CampaignPageState
    ) {
        return campaignRepository.updateCampaignPageState(campaignPageState)
    }
}
