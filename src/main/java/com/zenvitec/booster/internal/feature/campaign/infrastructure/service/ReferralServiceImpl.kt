/*
 * Sends a referral code to a caller-given URL through the API, either to authorize it or to verify
 * it, and maps the reply to the matching domain result. Each call builds a new request DTO that
 * holds only the code, and nothing is cached between calls.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.service

import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult
import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralAuthorizationRequestDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralVerificationRequestDto
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import io.reactivex.Single

@ReferralScope
internal class ReferralServiceImpl(
    private val buzzBoosterApi: BuzzBoosterApi,
) : ReferralService {

    override fun authorize(
        code: String,
        url: String,
        userId: String,
    ): Single<ReferralAuthorizationResult> {
        val dto =
            ReferralAuthorizationRequestDto(
                code,
            )
        // map converts only a successful reply; a failed request reaches the subscriber as the
        // Single's error without toModel being called.
        return buzzBoosterApi.authorizeReferral(dto, url)
            .map { it.toModel() }
    }

    override fun verify(
        code: String,
        url: String,
        userId: String,
    ): Single<ReferralVerificationResult> {
        val dto =
            ReferralVerificationRequestDto(
                code,
            )
        // Same flow as authorize, with the verification DTO and endpoint.
        return buzzBoosterApi.verifyReferral(dto, url)
            .map { it.toModel() }
    }
}
