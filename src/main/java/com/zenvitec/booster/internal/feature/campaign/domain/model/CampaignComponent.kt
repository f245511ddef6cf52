package com.zenvitec.booster.internal.feature.campaign.domain.model

/** One part of a campaign page (information, image, action, roulette, ...). */
interface CampaignComponent
