/*
 * Serves campaigns from the remote data source and keeps per-campaign page state in the local data
 * source. Fetching by campaign id also passes the fetched campaign to the local page-state update,
 * but fetching by type does not. Page-state reads fall back to a fresh state built from the id
 * when nothing is stored.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.repository

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.LocalCampaignDataSource
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource
import io.reactivex.Single

internal class CampaignRepositoryImpl (
        private val remoteDataSource: RemoteCampaignDataSource,
        private val localDataSource: LocalCampaignDataSource
) : CampaignRepository {

    /**
     * The local update runs only on success, before subscribers receive the campaign, and an error
     * skips it.
     */
    override fun fetchCampaign(userId: String, campaignId: String): Single<Campaign> =
            remoteDataSource.fetchCampaign(userId, campaignId).doOnSuccess {
                localDataSource.updateCampaignPageState(it)
            }

    /**
     * Unlike the id-based overload, this result is not written locally.
     */
    override fun fetchCampaign(userId: String, campaignType: CampaignType): Single<Campaign> = remoteDataSource.fetchCampaign(userId, campaignType)

    /**
     * Single.create defers the local read until subscription.
     */
    override fun fetchCampaignPageState(campaignId: String): Single<CampaignPageState> = Single.create {
        val localCampaignPageState = localDataSource.fetchCampaignPageState(campaignId)
        if (localCampaignPageState != null) {
            it.onSuccess(localCampaignPageState)
        } else {
            // When nothing is stored, this emits a default state keyed by the id instead of an
            // error.
            it.onSuccess(CampaignPageState(campaignId))
        }
    }

    /**
     * Delegates directly to local storage, with no reactive wrapper.
     */
    override fun updateCampaignPageState(campaignPageState: CampaignPageState) { localDataSource.updateCampaignPageState(campaignPageState) }
}
