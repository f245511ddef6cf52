/*
 * Gson model of one feed filter, pairing its JSON "name" label with the request data it applies.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName as Json

internal data class FeedFilterConfig(
    @field:Json("name") val label: String? = null,
    @field:Json("data") val request: FeedRequestData? = null,
)
