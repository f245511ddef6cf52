package com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject

import com.zenvitec.selberen.benefit.core.ad.RequestTarget
import com.zenvitec.selberen.benefit.core.models.AdnetworkCampaignType

/** The request of one filter of the feed: what to ask the ads server for and what to keep. */
class FeedRequestData(
    val revenueTypes: Array<String>?,
    val categories: Array<String>?,
    val cpsCategories: Array<String>?,
    val shouldLoadArticle: Boolean,
    val requestTarget: RequestTarget,
    val adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
    val forceRevenueTypes: Array<String>?,
)
