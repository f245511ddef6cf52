/*
 * Use case forwarding a referral code, URL and user id to the referral service's verify call,
 * returning that Single unchanged, so results, errors and scheduling all come from the service.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult
import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService

import io.reactivex.Single

@ReferralScope
class VerifyReferral(private val referralService: ReferralService) {
    operator fun invoke(
        code: String,
        url: String,
        userId: String,
    ): Single<ReferralVerificationResult> {
        return referralService.verify(code, url, userId)
    }
}
