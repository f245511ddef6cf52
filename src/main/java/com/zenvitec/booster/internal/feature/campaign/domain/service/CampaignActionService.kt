package com.zenvitec.booster.internal.feature.campaign.domain.service

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import io.reactivex.Single

/** Posts a campaign's action (participate, spin, ...) to the URL the page gave and returns the page after it. */
interface CampaignActionService {
    fun participate(url: String, userId: String): Single<CampaignDetails>
}
