package com.zenvitec.booster.external.campaign

/** The host's handler of the opt-in campaign's button that leads to its marketing-consent screen. */
interface OptInMarketingCampaignMoveButtonClickListener {
    fun onClick()
}
