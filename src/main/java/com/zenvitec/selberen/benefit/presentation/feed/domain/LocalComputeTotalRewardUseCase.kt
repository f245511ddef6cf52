/*
 * Keeps a running total of the rewards still available on cached native ads and stores the last
 * value in a BehaviorSubject. invoke reads the cache synchronously and returns the total.
 * notifyDataChanged recomputes the total when the cache Single emits and returns nothing, and
 * clear sets it to zero. The repository is obtained through the loader interface on every call.
 */
package com.zenvitec.selberen.benefit.presentation.feed.domain

import android.annotation.SuppressLint
import com.zenvitec.selberen.benefit.core.ad.RequestTarget
import com.zenvitec.selberen.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedLoadRequest
import com.zenvitec.selberen.benefit.presentation.feed.domain.repository.FeedItemRepository
import com.zenvitec.lib.BuzzLog
import io.reactivex.subjects.BehaviorSubject as RewardSubject

internal class LocalComputeTotalRewardUseCase(private val feedItemRepositoryLoader: FeedItemRepositoryLoader) {

    /**
     * Holds the last total; it starts with no value, so reads before the first emission fall back
     * to 0.
     */
    private val rewardSubject = RewardSubject.create<Int>()

    fun invoke(): Int {
        return try {
            val feedListItems = feedItemRepositoryLoader.loadRepository().loadCache(
                FeedLoadRequest(
                    refresh = false,
                    revenueTypes = null,
                    categories = null,
                    cpsCategories = null,
                    loadArticles = false,
                    requestTarget = RequestTarget.V3_ADS,
                    adnetworkCampaignTypes = arrayOf(AdnetworkCampaignType.ZENVITEC_AD),
                    forceRevenueTypes = null
                )
            )
                .blockingGet()
            rewardSubject.onNext(sumAvailableRewards(feedListItems))
            rewardSubject.value ?: 0
        } catch (e: Throwable) {
            BuzzLog.d(TAG, "Failed to calculate total reward")
            // On failure the previous total is returned unchanged, or 0 if none was ever stored.
            rewardSubject.value ?: 0
        }
    }

    /**
     * The subscription is not kept, so it cannot be cancelled, and on error the stored total stays
     * as it was.
     */
    @SuppressLint("CheckResult")
    fun notifyDataChanged() {
        feedItemRepositoryLoader.loadRepository().loadCache(
            FeedLoadRequest(
                refresh = false,
                revenueTypes = null,
                categories = null,
                cpsCategories = null,
                loadArticles = false,
                requestTarget = RequestTarget.V3_ADS,
                adnetworkCampaignTypes = arrayOf(AdnetworkCampaignType.ZENVITEC_AD),
                forceRevenueTypes = null
            )
        )
            .subscribe(
                { feedListHolder ->
                    rewardSubject.onNext(sumAvailableRewards(feedListHolder))
                },
                {
                    BuzzLog.d(TAG, "Failed to calculate total reward")
                }
            )
    }

    fun clear() {
        rewardSubject.onNext(0)
    }

    private fun sumAvailableRewards(feedListItems: List<FeedListItem>): Int {
        // Only NativeAdHolder rows count. For example, two native ads with 10 and 5 plus an
        // article row sum to 15, and an empty list sums to 0.
        return feedListItems.sumOf {
            when (it) {
                is FeedListItem.NativeAdHolder -> it.nativeAd.availableReward
                else -> 0
            }
        }
    }

    interface FeedItemRepositoryLoader {
        fun loadRepository(): FeedItemRepository
    }

    companion object {
        private const val TAG = "LocalComputeTotalRewardUseCase"
    }
}
