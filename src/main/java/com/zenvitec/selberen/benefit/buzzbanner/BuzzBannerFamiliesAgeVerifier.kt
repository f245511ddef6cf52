/*
 * Reports a banner viewer as age-verified exactly when the families-policy use case, invoked with
 * no arguments, says access is not restricted.
 */
package com.zenvitec.selberen.benefit.buzzbanner

import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerAgeVerifierWrapper

class BuzzBannerFamiliesAgeVerifier(
    private val isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase
) : BuzzBannerAgeVerifierWrapper {

    override fun isVerified(): Boolean {
        return !isRestrictedByFamiliesPolicyUseCase()
    }
}
