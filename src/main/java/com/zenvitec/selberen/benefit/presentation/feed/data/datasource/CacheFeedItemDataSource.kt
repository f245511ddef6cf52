/*
 * Keeps feed items in memory and returns them filtered by FeedItemFilterService for each request.
 * save appends items, reset empties the list, and load with refresh set clears the list before
 * filtering, so a refreshing load returns an empty list until save is called again.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.datasource

import com.zenvitec.selberen.benefit.core.ad.RequestTarget
import com.zenvitec.selberen.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.selberen.benefit.presentation.feed.data.service.FeedItemFilterService
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import io.reactivex.Single

class CacheFeedItemDataSource : FeedItemDataSource {
    /**
     * Grows with every save and shrinks only through reset; addAll keeps duplicates.
     */
    private val feedItems = mutableListOf<FeedListItem>()
    private val filterService = FeedItemFilterService()

    override fun load(
        refresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        loadArticles: Boolean,
        requestTarget: RequestTarget,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueType: Array<String>?
    ): Single<List<FeedListItem>> {
        // The clear happens before filtering, so refresh = true always yields an empty result.
        if (refresh) {
            reset()
        }
        // Single.just runs the filter when load is called, not on subscription; every subscriber
        // gets that one list.
        return Single.just(
            filterService.filter(
                feedItems,
                revenueTypes,
                cpsCategories,
                loadArticles,
                adnetworkCampaignTypes,
                forceRevenueType
            )
        )
    }

    override fun reset() {
        feedItems.clear()
    }

    override fun save(feedListItems: List<FeedListItem>) {
        feedItems.addAll(feedListItems)
    }
}
