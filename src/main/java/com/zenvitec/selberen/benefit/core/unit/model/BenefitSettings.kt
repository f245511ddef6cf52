package com.zenvitec.selberen.benefit.core.unit.model

/** A unit's feed settings: where the dynamic banners go in the list. */
class BenefitSettings(
    val isBannerActive: Boolean = false,
    val bannerFirstPosition: Int = 0,
    val bannerRatio: Int = 0,
)
