/*
 * Converts the config response DTO into the domain BuzzBoosterConfig. toModel copies the top-level
 * flags, builds Plugins from the plugin DTO, maps each page entry through toPage, and fills each
 * dark theme color from its light counterpart where the response leaves it null. Both private
 * helpers are called only from toModel.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto.mapper

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.model.Plugins
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.BuzzBoosterConfigResponseDto
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.PageResponseDTO
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.PluginsDto
import com.zenvitec.booster.internal.feature.page.domain.Page

/**
 * A disabled plugin drops its message, button text and URL, so only the Enabled case carries them
 * forward.
 */
private fun PluginsDto.ExternalPointDto.toExternalPointPlugin() = if (isEnabled) {
    ExternalPointPlugin.Enabled(
        entryViewMessage,
        exchangeButtonText,
        landingUrl,
    )
} else {
    ExternalPointPlugin.Disabled
}

private fun PageResponseDTO.toPage(): Page {
    // Matches destinationType by exact, case-sensitive string; any other value, such as
    // "Campaign", becomes Unknown and its destination string is discarded.
    val destination = when (destinationType) {
        "campaign" -> Page.Destination.Campaign(destination)
        "deeplink" -> Page.Destination.DeepLink(destination)
        else -> Page.Destination.Unknown
    }
    return Page(
        id,
        destination,
    )
}

/**
 * Arguments are positional, so their order must match the domain constructors. Example: a theme
 * with darkPrimary null and primary set ends up with primary in both the primary and darkPrimary
 * slots.
 */
internal fun BuzzBoosterConfigResponseDto.toModel(): BuzzBoosterConfig = BuzzBoosterConfig(
    sdkEnable,
    autoSwipeInterval,
    Plugins(
        plugins.point,
        plugins.externalPoint.toExternalPointPlugin(),
        plugins.isGifticonEnabled,
        plugins.isCouponEnabled,
        plugins.isTicketEnabled,
    ),
    pages.map { it.toPage() },
    BrandColorTheme(
        brandColorTheme.primary,
        brandColorTheme.secondary,
        brandColorTheme.secondaryVariant,
        brandColorTheme.darkPrimary ?: brandColorTheme.primary,
        brandColorTheme.darkSecondary ?: brandColorTheme.secondary,
        brandColorTheme.darkSecondaryVariant
            ?: brandColorTheme.secondaryVariant,
    ),
)
