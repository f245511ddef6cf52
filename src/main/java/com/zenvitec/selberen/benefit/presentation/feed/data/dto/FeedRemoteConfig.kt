/*
 * Gson model of the feed's remote config: auto-loading flag, default request data, filter list and
 * tab list, all null when missing from the JSON.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName as Json

internal data class FeedRemoteConfig(
    @field:Json("auto_loading") val autoLoadingEnabled: Boolean? = null,
    @field:Json("data") val data: FeedRequestData? = null,
    @field:Json("filters") val filters: List<FeedFilterConfig>? = null,
    @field:Json("tabs") val tabs: List<FeedTabConfig>? = null,
)
