/*
 * Holds the image URL and the sizing style that ImageComponentView uses to choose how to load the
 * image.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

data class ImageComponent(
    val url: String,
    val style: SizeStyle,
) : CampaignComponent {

    enum class SizeStyle {
        Fit,
        None,
    }
}
