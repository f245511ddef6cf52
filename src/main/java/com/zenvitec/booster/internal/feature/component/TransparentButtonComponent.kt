/*
 * Holds a TransparentButton's label and the URL it sends on click.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

internal data class TransparentButtonComponent(
    val actionUrl: String,
    val text: String,
) : CampaignComponent
