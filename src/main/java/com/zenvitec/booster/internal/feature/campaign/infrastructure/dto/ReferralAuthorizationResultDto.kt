/*
 * Gson shape of a referral authorization reply, read from the "result", "message" and
 * "reward_message" JSON keys.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import com.google.gson.annotations.SerializedName

data class ReferralAuthorizationResultDto(
        @SerializedName("result") val authorized: Boolean,
        @SerializedName("message") val errorMessage: String?,
        @SerializedName("reward_message") val rewardMessage: CampaignPageResponseDto.CampaignRewardMessageResponseDto?
) {
    /**
     * The reward message is mapped only when present; otherwise the domain result gets null.
     */
    fun toModel() = ReferralAuthorizationResult(authorized, errorMessage, rewardMessage?.toModel())
}
