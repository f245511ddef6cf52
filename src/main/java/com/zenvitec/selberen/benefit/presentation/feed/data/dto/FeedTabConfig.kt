package com.zenvitec.selberen.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName as Json

/** A tab of the feed and its filters in order. */
internal data class FeedTabConfig(
    @field:Json("name") val label: String? = null,
    @field:Json("filters") val filters: List<FeedFilterConfig>? = null,
)
