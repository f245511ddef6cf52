package com.zenvitec.booster.internal.feature.config.domain.model

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.page.domain.Page

/** The app's booster settings from the API (the config endpoint). */
internal data class BuzzBoosterConfig(
    val sdkEnable: Boolean,
    val autoSwipeIntervalMillis: Long,
    val plugins: Plugins,
    val pages: List<Page>,
    val brandColorTheme: BrandColorTheme,
) {
    companion object {
        /** What is used while no config was ever fetched: the SDK off, no plugins, no pages. */
        val default = BuzzBoosterConfig(
            sdkEnable = false,
            autoSwipeIntervalMillis = 3000L,
            plugins = Plugins(false, ExternalPointPlugin.Disabled, false, false, false),
            pages = emptyList(),
            brandColorTheme = BrandColorTheme("#3D7BFF", "#E8F0FF", "#1F4FBF", "#3D7BFF", "#E8F0FF", "#1F4FBF"),
        )
    }
}
