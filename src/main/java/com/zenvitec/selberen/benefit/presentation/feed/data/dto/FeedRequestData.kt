package com.zenvitec.selberen.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName as Json

/** What a filter asks for: the ads' query, whether articles come too, the rewarded content and the ads path. */
internal data class FeedRequestData(
    @field:Json("ad") val ad: FeedRequestAdConfig? = null,
    @field:Json("content") val content: FeedRequestContentConfig? = null,
    @field:Json("rewarded_content") val rewardedContent: FeedRequestRewardedContentConfig? = null,
    @field:Json("url") val url: String? = null,
)

internal data class FeedRequestContentConfig(
    @field:Json("load") val load: Boolean? = null,
)

internal data class FeedRequestRewardedContentConfig(
    @field:Json("credit_action_ids") val creditActionIds: List<Int>? = null,
    @field:Json("exclude_credit_action_ids") val excludeCreditActionIds: List<String>? = null,
)
