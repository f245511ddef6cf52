/*
 * Turns feed filter settings into FeedLoadRequest objects and hands them to the repository, either
 * to read what is already loaded or to fetch more. Reads block the caller and fall back to an
 * empty list on any error, while fetches return the repository's Single untouched. The
 * filter-based methods take the filter name at an index of tab 0 in the remote config and turn it
 * into request data. They then call the general load or fetch path, and a refresh fetch resets the
 * repository before making its request.
 */
package com.zenvitec.selberen.benefit.presentation.feed.domain

import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.core.ad.RequestTarget
import com.zenvitec.selberen.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedLoadRequest
import com.zenvitec.selberen.benefit.presentation.feed.domain.repository.FeedItemRepository
import com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRequestData
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single

class FeedListItemLoader(private val feedItemRepository: FeedItemRepository) {

    /** The repository it reads (the feed module sums the reward of its cached ads). */
    fun repository(): FeedItemRepository = feedItemRepository

    /**
     * Blocks the calling thread until the repository's cached Single emits. Any Throwable,
     * including a failed Single, is logged and yields an empty list, so callers see "nothing
     * cached" and "error" the same way.
     */
    fun loadCache(
        refresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        loadArticle: Boolean,
        requestTarget: RequestTarget,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueTypes: Array<String>?
    ): List<FeedListItem> {
        // Only the filter arguments are logged; the target, the campaign types and the forced
        // revenue types are left out.
        BuzzLog.d(
            TAG, "loadCache(" +
                    "refresh=$refresh, " +
                    "revenueTypes=${revenueTypes?.joinToString(",")}, " +
                    "categories=${categories?.joinToString(",")}, " +
                    "cpsCategories=${cpsCategories?.joinToString(",")}, " +
                    "loadArticle=$loadArticle)"
        )
        return try {
            feedItemRepository.loadCache(
                FeedLoadRequest(
                    refresh = refresh,
                    revenueTypes = revenueTypes,
                    categories = categories,
                    cpsCategories = cpsCategories,
                    loadArticles = loadArticle,
                    requestTarget = requestTarget,
                    adnetworkCampaignTypes = adnetworkCampaignTypes,
                    forceRevenueTypes = forceRevenueTypes
                )
            )
                .blockingGet()
        } catch (e: Throwable) {
            BuzzLog.w(TAG, "Unable to load cache")
            emptyList()
        }
    }

    /**
     * Default request: no refresh, no filters, articles included, V3_ADS target and Zenvitec ads
     * only.
     */
    fun loadCache(): List<FeedListItem> {
        return loadCache(
            refresh = false,
            revenueTypes = null,
            categories = null,
            cpsCategories = null,
            loadArticle = true,
            requestTarget = RequestTarget.V3_ADS,
            adnetworkCampaignTypes = arrayOf(AdnetworkCampaignType.ZENVITEC_AD),
            forceRevenueTypes = null
        )
    }

    /**
     * Unlike loadCache, this neither blocks nor catches: the repository's Single is returned as
     * is, so its errors reach the subscriber.
     */
    fun fetch(
        refresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        loadArticles: Boolean,
        requestTarget: RequestTarget,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueTypes: Array<String>?
    ): Single<List<FeedListItem>> {
        BuzzLog.d(
            TAG, "fetch(" +
                    "refresh=$refresh, " +
                    "revenueTypes=${revenueTypes?.joinToString(",")}, " +
                    "categories=${categories?.joinToString(",")}, " +
                    "cpsCategories=${cpsCategories?.joinToString(",")}, " +
                    "loadArticles=$loadArticles)"
        )
        return feedItemRepository.fetchItems(
            FeedLoadRequest(
                refresh = refresh,
                revenueTypes = revenueTypes,
                categories = categories,
                cpsCategories = cpsCategories,
                loadArticles = loadArticles,
                requestTarget = requestTarget,
                adnetworkCampaignTypes = adnetworkCampaignTypes,
                forceRevenueTypes = forceRevenueTypes
            )
        )
    }

    /**
     * Clears whatever the repository keeps; fetchItemList calls this before a refresh fetch.
     */
    fun reset() {
        feedItemRepository.reset()
    }

    /**
     * Fetches the next page of the filter at [filterIndex] of the first tab; a refresh empties the
     * loaded pages first and starts again from the first page.
     */
    fun fetchItemList(feedRemoteConfig: FeedRemoteConfig, filterIndex: Int, refresh: Boolean): Single<List<FeedListItem>> {
        // An index with no filter, such as a negative or too large one, or a filter without
        // request data gives an IllegalArgumentException Single before any reset happens.
        val requestData = requestData(feedRemoteConfig, filterIndex)
            ?: return Single.error(IllegalArgumentException("No filter at $filterIndex"))
        // The reset runs as soon as this method is called, not when the returned Single is
        // subscribed.
        if (refresh) {
            reset()
        }
        return fetch(
            refresh, requestData.revenueTypes, requestData.categories, requestData.cpsCategories, requestData.shouldLoadArticle,
            requestData.requestTarget, requestData.adnetworkCampaignTypes, requestData.forceRevenueTypes,
        )
    }

    /** The loaded rows that the filter at [filterIndex] of the first tab shows; none is an EMPTY_RESPONSE error. */
    fun getCachedItemList(feedRemoteConfig: FeedRemoteConfig, filterIndex: Int): Single<List<FeedListItem>> {
        val requestData = requestData(feedRemoteConfig, filterIndex)
            ?: return Single.error(IllegalArgumentException("No filter at $filterIndex"))
        // fromCallable defers the blocking cache read until subscription. Because loadCache turns
        // errors into an empty list, a failed read also surfaces as the same error as an empty
        // cache.
        return Single.fromCallable {
            loadCache(
                false, requestData.revenueTypes, requestData.categories, requestData.cpsCategories, requestData.shouldLoadArticle,
                requestData.requestTarget, requestData.adnetworkCampaignTypes, requestData.forceRevenueTypes,
            ).ifEmpty { throw AdError(AdError.AdErrorType.EMPTY_RESPONSE) }
        }
    }

    /**
     * Always reads tab 0. For example, filterIndex 1 with filter names [a, b] asks for the request
     * data of b, and a missing index or a null from getRequestData gives null.
     */
    private fun requestData(feedRemoteConfig: FeedRemoteConfig, filterIndex: Int): FeedRequestData? =
        feedRemoteConfig.getFilterNames(0).getOrNull(filterIndex)?.let { feedRemoteConfig.getRequestData(0, it) }

    companion object {
        private const val TAG = "FeedListItemLoader"
    }
}
