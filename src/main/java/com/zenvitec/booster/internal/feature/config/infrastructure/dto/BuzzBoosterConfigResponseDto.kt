/*
 * Holds the config endpoint's JSON as Gson reads it, mapping snake_case keys to fields. Its pages
 * use the same DTO as the stored config.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal data class BuzzBoosterConfigResponseDto(
    @SerializedName("sdk_enable") val sdkEnable: Boolean,
    @SerializedName("auto_swipe_interval") val autoSwipeInterval: Long,
    @SerializedName("plugins") val plugins: PluginsDto,
    @SerializedName("pages") val pages: List<PageResponseDTO>,
    @SerializedName("brand_color_theme") val brandColorTheme: BrandColorThemeDto,
)
