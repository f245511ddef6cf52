/*
 * Checks a referral code and then applies it for a user, each call going to a URL given in
 * CampaignReferral.referral.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.service

import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult
import io.reactivex.Single

interface ReferralService {
    /**
     * Applies the code at authorizationUrl.
     */
    fun authorize(code: String, url: String, userId: String): Single<ReferralAuthorizationResult>
    /**
     * Checks the code at verificationUrl.
     */
    fun verify(code: String, url: String, userId: String): Single<ReferralVerificationResult>
}
