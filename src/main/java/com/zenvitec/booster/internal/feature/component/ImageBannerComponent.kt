/*
 * Holds an image banner component's banners, each an image URL plus destination values that the
 * adapter looks up by key.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

internal data class ImageBannerComponent(
    val items: List<ImageBanner>,
) : CampaignComponent {
    data class ImageBanner(
        val imageUrl: String,
        val destinationMap: Map<String, String>,
    )
}
