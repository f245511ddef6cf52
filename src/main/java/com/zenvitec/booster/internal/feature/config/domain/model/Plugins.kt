package com.zenvitec.booster.internal.feature.config.domain.model

/** Which reward plugins the app has on. */
internal data class Plugins(
    val point: Boolean,
    val externalPoint: ExternalPointPlugin,
    val isGifticonEnabled: Boolean,
    val isCouponEnabled: Boolean,
    val isTicketEnabled: Boolean,
)
