package com.zenvitec.booster.external.campaign

import java.io.Serializable

/** A campaign asked for by its kind (BuzzBooster.showCampaign); value is the API's name of it. */
enum class CampaignType(val value: String) : Serializable {
    Attendance("attendance"),
    Referral("referral"),
    Stamp("stamp"),
    OptInMarketing("opt_in_marketing"),
}
