package com.zenvitec.selberen.benefit.core.models

/** Whose campaign an ad is: the reward network's own, or an outside ad network's. */
enum class AdnetworkCampaignType {
    ZENVITEC_AD,
    ADNETWORK_AD,
}
