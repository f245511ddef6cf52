package com.zenvitec.selberen.benefit.presentation.feed.entrypoint

/**
 * A promotion of the feed that the app shows in one of its ad slots in place of an ad: its
 * drawable, publisher icon, title, description and CTA, and the title and CTA (plurals of the
 * point amount) used when the user can get a base reward from the feed. fromPlacementType and
 * fromUnitId name the slot it is shown in; they become the feed's entry point.
 */
data class FeedPromotion(
    val creativeId: Int,
    val publisherIconId: Int,
    val titleId: Int,
    val description: String?,
    val ctaId: Int,
    val titleWithBaseRewardId: Int?,
    val ctaWithBaseRewardId: Int,
    val fromPlacementType: PlacementType,
    val fromUnitId: String,
)
