/*
 * Gson model of the ad query filters: revenue types, categories and CPS categories, each optional
 * and null when absent.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName as Json

internal data class FeedAdQueryParamsConfig(
    @field:Json("revenue_types") val revenueTypes: List<String>? = null,
    @field:Json("category") val categories: List<String>? = null,
    @field:Json("cps_category") val cpsCategories: List<String>? = null,
)
