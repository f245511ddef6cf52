/*
 * Campaign component carrying toolbar text and a sharing component that may be null.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import com.zenvitec.booster.internal.feature.component.SharingComponent

data class ToolbarComponent(val text: String, val sharing: SharingComponent?) : CampaignComponent
