package com.zenvitec.booster.internal.feature.campaign.domain.model

import com.zenvitec.booster.external.Page

data class Campaign(val id: String, val details: CampaignDetails)

/** What a campaign page shows: its kind with that kind's content, and its toolbar. */
data class CampaignDetails(val type: CampaignType, val toolbar: ToolbarComponent)

/** The kinds of campaign page; name is the kind as the API names it. */
sealed class CampaignType(val name: String) {
    data class Attendance(val component: AttendanceCampaignComponent) : CampaignType("attendance")
    data class AttendanceV2(val component: AttendanceCampaignComponent) : CampaignType("attendance_v2")
    data class Referral(val component: ReferralCampaignComponent) : CampaignType("referral")
    data class Stamp(val component: StampCampaignComponent) : CampaignType("stamp")
    data class OptInMarketing(val component: OptInMarketingCampaignComponent) : CampaignType("opt_in_marketing")
    data class Result(val component: CampaignResultComponent) : CampaignType("result")
    data class Modular(val component: ModularPageComponent) : CampaignType("modular")
    object Unknown : CampaignType("unknown")
    object Deprecated : CampaignType("deprecated")

    /** The page that page-session listeners know this campaign by. */
    fun toPage(): Page = if (this is Referral) Page.ReferralCode else Page.Unknown
}

/** Whether the user has opened a campaign's page before (kept for six months). */
data class CampaignPageState(
    val campaignId: String,
    val isUserEntered: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis(),
)
