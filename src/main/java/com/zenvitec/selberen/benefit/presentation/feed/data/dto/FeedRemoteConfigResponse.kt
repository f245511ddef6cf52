/*
 * Gson model of the config response, holding the config and its expires_at value as a nullable
 * Long.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName as Json

internal data class FeedRemoteConfigResponse(
    @field:Json("config") val config: FeedRemoteConfig? = null,
    @field:Json("expires_at") val expiresAt: Long? = null,
)
