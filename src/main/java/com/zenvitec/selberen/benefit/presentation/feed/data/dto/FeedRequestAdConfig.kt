/*
 * Gson model wrapping the optional ad query parameters under "query_params".
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName as Json

internal data class FeedRequestAdConfig(
    @field:Json("query_params") val queryParams: FeedAdQueryParamsConfig? = null,
)
