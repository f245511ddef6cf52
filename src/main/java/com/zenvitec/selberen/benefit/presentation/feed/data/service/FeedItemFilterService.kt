package com.zenvitec.selberen.benefit.presentation.feed.data.service

import com.zenvitec.selberen.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem

/**
 * Picks a filter's rows from the loaded ones. Revenue types name the ads' types to keep; a name
 * with a leading "-" drops that type instead ("-cps": all but shopping ads). Forced revenue types
 * are kept whatever the filter says. Articles stay only when asked for.
 */
class FeedItemFilterService {
    fun filter(
        items: List<FeedListItem>,
        revenueTypes: Array<String>?,
        cpsCategories: Array<String>?,
        loadArticles: Boolean,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueTypes: Array<String>?,
    ): List<FeedListItem> {
        val included = revenueTypes?.filterNot { it.startsWith("-") }.orEmpty()
        val excluded = revenueTypes?.filter { it.startsWith("-") }?.map { it.substring(1) }.orEmpty()
        return items.filter { item ->
            when (item) {
                is FeedListItem.NativeAdHolder -> {
                    val revenueType = item.nativeAd.revenueType
                    if (forceRevenueTypes?.contains(revenueType) == true) return@filter true
                    AdnetworkCampaignType.ZENVITEC_AD in adnetworkCampaignTypes &&
                        (included.isEmpty() || revenueType in included) && revenueType !in excluded
                }
                is FeedListItem.Article -> loadArticles
                else -> true
            }
        }
    }
}
