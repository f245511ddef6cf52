/*
 * Holds the banner's description plus an optional chip text or image resource.
 */
package com.zenvitec.booster.internal.feature.component

internal data class RewardBannerComponent(
    val type: String? = null,
    val description: String,
    val imageId: Int? = null,
)
