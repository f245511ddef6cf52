/*
 * Declares a source of feed rows: load gives one filter's rows as a Single, alongside save and
 * reset.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.datasource

import com.zenvitec.selberen.benefit.core.ad.RequestTarget
import com.zenvitec.selberen.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import io.reactivex.Single

interface FeedItemDataSource {
    /**
     * The arguments are FeedItemFilterService.filter's plus refresh, categories and requestTarget.
     */
    fun load(
        refresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        loadArticles: Boolean,
        requestTarget: RequestTarget,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueType: Array<String>?,
    ): Single<List<FeedListItem>>

    fun reset()

    fun save(feedListItems: List<FeedListItem>)
}
