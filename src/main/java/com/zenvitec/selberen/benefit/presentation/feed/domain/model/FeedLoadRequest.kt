package com.zenvitec.selberen.benefit.presentation.feed.domain.model

import com.zenvitec.selberen.benefit.core.ad.RequestTarget
import com.zenvitec.selberen.benefit.core.models.AdnetworkCampaignType

/** One feed load: a first page (refresh) or the next, with the filter's request. */
class FeedLoadRequest(
    val refresh: Boolean,
    val revenueTypes: Array<String>?,
    val categories: Array<String>?,
    val cpsCategories: Array<String>?,
    val loadArticles: Boolean,
    val requestTarget: RequestTarget,
    val adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
    val forceRevenueTypes: Array<String>?,
)
