/*
 * Holds the plugin switches from the config response as Gson reads them, with JSON keys set by the
 * aliased SerializedName annotation; the mapper turns it into the domain Plugins.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import com.google.gson.annotations.SerializedName as JsonName

data class PluginsDto(
    @JsonName("pointsystem") val point: Boolean = false,
    @JsonName("naverpay") val externalPoint: ExternalPointDto,
    @JsonName("gifticon") val isGifticonEnabled: Boolean = false,
    @JsonName("coupon") val isCouponEnabled: Boolean = false,
    @JsonName("ticket") val isTicketEnabled: Boolean = false,
) {
    /**
     * Settings for the external point exchange; the mapper keeps the three texts only when
     * isEnabled is true.
     */
    data class ExternalPointDto(
        @JsonName("is_enabled") val isEnabled: Boolean,
        @JsonName("entry_view_message") val entryViewMessage: String,
        @JsonName("exchange_text") val exchangeButtonText: String,
        @JsonName("landing_url") val landingUrl: String,
    )
}
