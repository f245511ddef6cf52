/*
 * Gson request body that sends one referral code under the JSON key "code".
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName

data class ReferralVerificationRequestDto (
        @SerializedName("code") val code: String
)
