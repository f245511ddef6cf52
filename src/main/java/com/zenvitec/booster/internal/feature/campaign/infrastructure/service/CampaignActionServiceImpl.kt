/*
 * Posts a campaign action for a user to a caller-given URL and turns the reply into
 * CampaignDetails. The reply's toSingleModel yields another Single, so flatMap chains it, and any
 * error that Single emits becomes the result's error.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.service

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import io.reactivex.Single

internal class CampaignActionServiceImpl(private val buzzBoosterApi: BuzzBoosterApi) : CampaignActionService {
    override fun participate(
        url: String,
        userId: String,
    ): Single<CampaignDetails> = buzzBoosterApi.sendCampaignAction(url, userId).flatMap {
        it.toSingleModel()
    }
}
