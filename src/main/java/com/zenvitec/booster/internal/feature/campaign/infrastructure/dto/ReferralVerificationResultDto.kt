/*
 * Gson shape of a referral verification reply, read from the "result" and "message" keys.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult
import com.google.gson.annotations.SerializedName

data class ReferralVerificationResultDto(
        @SerializedName("result") val verified: Boolean,
        @SerializedName("message") val message: String?
) {
    /**
     * Copies both fields unchanged, and message may be null.
     */
    fun toModel() = ReferralVerificationResult(verified, message)
}
