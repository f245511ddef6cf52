/*
 * Converts the booster config to a flat stored form and back: the secondary constructor flattens a
 * BuzzBoosterConfig, and toModel rebuilds one. The plugins become separate flags. An enabled
 * external point plugin becomes a nested DTO, while a disabled one becomes null. Each page
 * destination is written as a type string plus a value.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.model.Plugins
import com.zenvitec.booster.internal.feature.page.domain.Page

/** The last fetched config as kept in the preferences (plain fields, so Gson reads it back). */
internal data class BuzzBoosterConfigLocalDto(
    val sdkEnable: Boolean,
    val autoSwipeIntervalMillis: Long,
    val point: Boolean,
    val externalPoint: PluginsDto.ExternalPointDto?,
    val gifticon: Boolean,
    val coupon: Boolean,
    val ticket: Boolean,
    val pages: List<PageResponseDTO>,
    val brandColorTheme: BrandColorTheme,
) {
    constructor(config: BuzzBoosterConfig) : this(
        config.sdkEnable,
        config.autoSwipeIntervalMillis,
        config.plugins.point,
        (config.plugins.externalPoint as? ExternalPointPlugin.Enabled)?.let {
            // toModel never reads this true flag back; any non-null DTO is restored as Enabled.
            PluginsDto.ExternalPointDto(true, it.entryViewMessage, it.exchangeButtonText, it.landingUrl)
        },
        config.plugins.isGifticonEnabled,
        config.plugins.isCouponEnabled,
        config.plugins.isTicketEnabled,
        config.pages.map {
            when (val destination = it.destination) {
                is Page.Destination.Campaign -> PageResponseDTO(it.id, "campaign", destination.campaignId)
                is Page.Destination.DeepLink -> PageResponseDTO(it.id, "deeplink", destination.url)
                // An unknown page keeps its id but gets an empty type and destination. On reading,
                // the empty type falls to the else branch, so the page comes back as Unknown.
                Page.Destination.Unknown -> PageResponseDTO(it.id, "", "")
            }
        },
        config.brandColorTheme,
    )

    fun toModel() = BuzzBoosterConfig(
        sdkEnable,
        autoSwipeIntervalMillis,
        Plugins(
            point,
            externalPoint?.let { ExternalPointPlugin.Enabled(it.entryViewMessage, it.exchangeButtonText, it.landingUrl) }
                ?: ExternalPointPlugin.Disabled,
            gifticon,
            coupon,
            ticket,
        ),
        pages.map {
            // Only the exact, case-sensitive strings "campaign" and "deeplink" map to a
            // destination. For example, "Campaign" or any other type loads as Unknown.
            Page(it.id, when (it.destinationType) {
                "campaign" -> Page.Destination.Campaign(it.destination)
                "deeplink" -> Page.Destination.DeepLink(it.destination)
                else -> Page.Destination.Unknown
            })
        },
        brandColorTheme,
    )
}
