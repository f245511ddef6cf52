/*
 * Tabs take precedence, then top-level filters, then the config's own data as a single unlabeled
 * filter. filters() turns each filter's ad query parameters into arrays and fills in the parts the
 * config cannot set.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.mapper

import com.zenvitec.selberen.benefit.core.ad.RequestTarget
import com.zenvitec.selberen.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.selberen.benefit.presentation.feed.data.dto.FeedFilterConfig
import com.zenvitec.selberen.benefit.presentation.feed.data.dto.FeedRemoteConfig
import com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRequestData
import com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig as FeedRemoteConfigValue

/**
 * Turns the fetched config into the feed's tabs and filters. A config without tabs has its
 * filters as one tab, and one without filters its own request as the only filter.
 */
internal class FeedRemoteConfigMapper {
    fun transform(config: FeedRemoteConfig?): FeedRemoteConfigValue {
        // A config with no tabs and no filters gives one tab "" holding one filter "" built from
        // config.data. A null config does the same with a null request. A tab whose filters are
        // missing gets an empty filter list, because the fallback applies only when tabs itself is
        // null.
        val tabs = config?.tabs?.map { FeedRemoteConfigValue.Tab(it.label.orEmpty(), filters(it.filters)) }
            ?: listOf(FeedRemoteConfigValue.Tab("", filters(config?.filters ?: listOf(FeedFilterConfig("", config?.data)))))
        // autoLoadingEnabled is false when the config or the field is absent.
        return FeedRemoteConfigValue(config?.autoLoadingEnabled ?: false, tabs)
    }

    private fun filters(filters: List<FeedFilterConfig>?): List<Pair<String, FeedRequestData>> =
        filters.orEmpty().map { filter ->
            val queryParams = filter.request?.ad?.queryParams
            // Missing parts take defaults: no articles, the V3_ADS target when there is no url,
            // only ZENVITEC_AD campaigns, and no forced revenue types.
            filter.label.orEmpty() to FeedRequestData(
                revenueTypes = queryParams?.revenueTypes?.toTypedArray(),
                categories = queryParams?.categories?.toTypedArray(),
                cpsCategories = queryParams?.cpsCategories?.toTypedArray(),
                shouldLoadArticle = filter.request?.content?.load ?: false,
                requestTarget = filter.request?.url?.let { RequestTarget.map(it) } ?: RequestTarget.V3_ADS,
                adnetworkCampaignTypes = arrayOf(AdnetworkCampaignType.ZENVITEC_AD),
                forceRevenueTypes = null,
            )
        }
}
