/*
 * The content models for the single-kind campaign pages: attendance, stamp, referral, opt-in
 * marketing and result. The models are built by CampaignPageResponseDto from the page's JSON
 * content and are read by the campaign views.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import com.zenvitec.booster.internal.feature.component.PopUpComponent

/**
 * Shared by both attendance kinds. When imageUrl is null or empty, AttendanceV2CampaignView shows
 * its bundled icon. When rewardMessage is present, a dialog opens on render.
 */
data class AttendanceCampaignComponent(
    val campaignInfo: CampaignInfo,
    val imageUrl: String?,
    val action: CampaignAction,
    val notice: Notice?,
    val calendar: Calendar,
    val rewardMessage: CampaignRewardMessage?,
) : CampaignComponent

/** The parts of a stamp page, in the order its components list gives. */
enum class Component { INFORMATION, MAIN_IMAGE, SUB_IMAGE, STAMP, NOTICE, UNKNOWN }

/**
 * As parsed, unknown component names become UNKNOWN, a missing column count becomes 0, and
 * participated stays null when absent.
 */
data class StampCampaignComponent(
    val components: List<Component>,
    val campaignInfo: CampaignInfo?,
    val mainImageUrl: String?,
    val subImageUrl: String?,
    val missions: List<Mission>,
    val columnCount: Int,
    val participated: Boolean?,
    val participateUrl: String?,
    val participateButtonText: String?,
    val notice: Notice?,
) : CampaignComponent {
    /**
     * The parser uses the name as the id when the API sends no id.
     */
    data class Mission(val id: String, val name: String, val iconUrl: String)
}

/**
 * campaignInfo and campaignReferral are required when parsing; notice and rewardMessage may be
 * missing.
 */
data class ReferralCampaignComponent(
    val campaignInfo: CampaignInfo,
    val campaignReferral: CampaignReferral,
    val notice: Notice?,
    val rewardMessage: CampaignRewardMessage?,
) : CampaignComponent

/** The user's referral code and how many have registered with it; referral holds the URLs that check and use a code. */
data class CampaignReferral(
    val code: String,
    val codeDescription: String,
    val copyButtonGuideText: String,
    val referralMessage: String,
    val effectiveRegistrations: Int,
    val maxRegistered: Int?,
    val navigateEnable: Boolean,
    val referral: Referral,
)

/**
 * The URLs that ReferralService's verify and authorize calls receive as url.
 */
data class Referral(val verificationUrl: String, val authorizationUrl: String)

/**
 * message may be null even when verified is false.
 */
data class ReferralVerificationResult(val verified: Boolean, val message: String?)

/**
 * On failure errorMessage may carry the text; rewardMessage may carry a reward to show.
 */
data class ReferralAuthorizationResult(val authorized: Boolean, val errorMessage: String?, val rewardMessage: CampaignRewardMessage?)

/**
 * imageUrl and action are required when parsing, and notice is optional.
 */
data class OptInMarketingCampaignComponent(
    val imageUrl: String,
    val notice: Notice?,
    val action: CampaignAction,
) : CampaignComponent

/**
 * Only imageUrl is required; label, name and body become empty texts when absent.
 */
data class CampaignResultComponent(
    val imageUrl: String,
    val label: String,
    val name: String,
    val body: String,
    val notice: Notice?,
    val popUp: PopUpComponent?,
) : CampaignComponent
