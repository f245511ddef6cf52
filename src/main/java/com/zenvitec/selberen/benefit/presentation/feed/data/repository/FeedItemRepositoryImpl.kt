/*
 * Serves feed items from a remote source and from a cache, which share one FeedItemDataSource
 * type. A remote fetch first hands the raw list to the cache. When banners are enabled in
 * settings, it then returns that list run through a BannerBlender. A cache read goes through the
 * same blending step. Both paths pass every FeedLoadRequest field to load in the same order, and
 * reset clears both sources.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.repository

import com.zenvitec.selberen.benefit.core.unit.model.BenefitSettings
import com.zenvitec.selberen.benefit.presentation.feed.blender.BannerBlender
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedItemDataSource
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedLoadRequest
import com.zenvitec.selberen.benefit.presentation.feed.domain.repository.FeedItemRepository

import io.reactivex.Single

class FeedItemRepositoryImpl(
    cacheFeedItemDataSource: FeedItemDataSource,
    remoteFeedItemDataSource: FeedItemDataSource,
    private val benefitSettings: BenefitSettings,
) : FeedItemRepository {

    /**
     * Both sources have the same type, so a caller that swaps the two constructor arguments swaps
     * their roles without any compile error.
     */
    private val cacheDataSource: FeedItemDataSource = cacheFeedItemDataSource
    private val remoteDataSource: FeedItemDataSource = remoteFeedItemDataSource
    /**
     * Built once from these settings, but the banner position and ratio are still read on each
     * call.
     */
    private val bannerBlender = BannerBlender(benefitSettings)

    override fun fetchItems(feedLoadRequest: FeedLoadRequest): Single<List<FeedListItem>> {
        return remoteDataSource.load(
            feedLoadRequest.refresh,
            feedLoadRequest.revenueTypes,
            feedLoadRequest.categories,
            feedLoadRequest.cpsCategories,
            feedLoadRequest.loadArticles,
            feedLoadRequest.requestTarget,
            feedLoadRequest.adnetworkCampaignTypes,
            feedLoadRequest.forceRevenueTypes,
        )
            // Fetched items are stored in the cache before blending
            .doOnSuccess { items -> cacheDataSource.save(items) }
            .flatMap { feedItemList ->
                Single.just(
                    if (benefitSettings.isBannerActive) {
                        // isBannerActive, bannerFirstPosition and bannerRatio are read on each
                        // emission, so changed settings apply to the next load without rebuilding
                        // the repository.
                        bannerBlender.invoke(
                            feedItemList,
                            benefitSettings.bannerFirstPosition,
                            benefitSettings.bannerRatio,
                        )
                    } else {
                        feedItemList
                    }
                )
            }
    }

    /**
     * Reads only the cache. Because fetchItems saves the list before blending, the cached list is
     * blended here once and not twice.
     */
    override fun loadCache(feedLoadRequest: FeedLoadRequest): Single<List<FeedListItem>> {
        return cacheDataSource.load(
            feedLoadRequest.refresh,
            feedLoadRequest.revenueTypes,
            feedLoadRequest.categories,
            feedLoadRequest.cpsCategories,
            feedLoadRequest.loadArticles,
            feedLoadRequest.requestTarget,
            feedLoadRequest.adnetworkCampaignTypes,
            feedLoadRequest.forceRevenueTypes,
        )
            .flatMap { feedItemList ->
                Single.just(
                    if (benefitSettings.isBannerActive) {
                        bannerBlender.invoke(
                            feedItemList,
                            benefitSettings.bannerFirstPosition,
                            benefitSettings.bannerRatio,
                        )
                    } else {
                        feedItemList
                    }
                )
            }
    }

    override fun reset() {
        // Clears the cache before the remote source. Neither call is guarded, so an exception in
        // the first skips the second.
        cacheDataSource.reset()
        remoteDataSource.reset()
    }

    companion object {
        // The item chain's steps as the shared Rx callbacks (AdScreen) run them.
        @JvmStatic fun consumeItems(step: (Any?) -> Any?, value: Any?) { step(value) }
        @JvmStatic fun blendCached(step: (Any?) -> Any?, value: Any?): Any? = step(value)
        @JvmStatic fun blendFetched(step: (Any?) -> Any?, value: Any?): Any? = step(value)
    }
}
