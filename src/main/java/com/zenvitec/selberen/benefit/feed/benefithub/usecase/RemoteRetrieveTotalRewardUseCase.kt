/*
 * execute picks a filter's request data from the remote config and hands its revenue types and
 * categories to getReward. getReward loads up to 200 ads with a fresh AdsLoader and emits the sum
 * of rewards not yet received. cacheReward only stores a number for reading through cachedReward.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.usecase

import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.core.ad.AdRequestConfig
import com.zenvitec.selberen.benefit.core.ad.AdsLoader
import com.zenvitec.selberen.benefit.core.ad.RequestTarget
import com.zenvitec.selberen.benefit.core.models.Ad
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.selberen.benefit.presentation.feed.domain.FeedAdTypeUseCase
import com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import io.reactivex.Single

/**
 * The total of the rewards still to be had in a filter of the feed, asked of the ads API with a
 * loader of its own (so the feed's pages are not moved on), and the last total shown.
 */
class RemoteRetrieveTotalRewardUseCase(
    private val feedConfig: FeedConfig,
    private val feedItemLoaderManager: FeedItemLoaderManager,
) {
    /**
     * Starts at 0 and changes only through cacheReward.
     */
    var cachedReward = 0
        private set

    fun execute(feedRemoteConfig: FeedRemoteConfig, filterIndex: Int): Single<Int> {
        // Only the filter names at index 0 are used; an index past the list or missing request
        // data makes the Single fail rather than throw.
        val requestData = feedRemoteConfig.getFilterNames(0).getOrNull(filterIndex)
            ?.let { feedRemoteConfig.getRequestData(0, it) }
            ?: return Single.error(Exception("FeedRequestData is null"))
        return getReward(false, requestData.revenueTypes, requestData.categories, requestData.cpsCategories)
    }

    fun getReward(
        refresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
    ): Single<Int> = Single.create { emitter ->
        val config = AdRequestConfig.Builder()
            .count(200)
            .supportedTypes(FeedAdTypeUseCase().getFeedAdTypes(feedConfig))
            .refresh(refresh)
            .revenueTypes(revenueTypes)
            .categories(categories)
            .cpsCategories(cpsCategories)
            .build()
        AdsLoader(feedConfig.unitId).load(object : AdsLoader.OnAdsLoadedListener {
            override fun onAdsLoaded(ads: Collection<Ad>) {
                // Ads already RECEIVED are skipped, and each other ad adds reward plus
                // actionReward: unreceived ads of 10+5 and 20+0 and a received one of 30 give 35.
                emitter.onSuccess(ads.filter { it.rewardStatus != Ad.RewardStatus.RECEIVED }.sumOf { it.reward + it.actionReward })
            }

            override fun onError(error: AdError) {
                // The AdError itself goes downstream, so subscribers can tell it apart from the
                // missing-request-data Exception.
                emitter.onError(error)
            }
        }, config, RequestTarget.V3_ADS)
    }

    fun cacheReward(reward: Int) {
        cachedReward = reward
    }
}
