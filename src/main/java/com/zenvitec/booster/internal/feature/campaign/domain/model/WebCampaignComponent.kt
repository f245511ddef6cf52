/*
 * Campaign component holding a single web address string.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class WebCampaignComponent(val webUrl: String) : CampaignComponent
