/*
 * Holds the title text, the badge amount (empty hides the badge) and the icon resource for
 * RewardButton.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

internal data class RewardButtonComponent(
    val text: String,
    val amount: String,
    val imageId: Int,
) : CampaignComponent
