package com.zenvitec.selberen.benefit.presentation.feed.data.dto

import serialization.Json

/**
 * A named filter with its own request data. Either field may be missing.
 */
internal data class FeedFilterConfig(
    @field:Json("name") val name: String? = null,
    @field:Json("data") val data: FeedRequestData? = null,
)
