package com.zenvitec.selberen.benefit.policy

import com.zenvitec.selberen.benefit.config.SelbeRenBenefitBaseConfig
import com.zenvitec.selberen.benefit.core.auth.SelbeRenSessionRepository
import com.zenvitec.selberen.benefit.core.models.UserProfile

/**
 * Use case that determines whether the current user is restricted
 * under families policy mode.
 *
 * If [SelbeRenBenefitBaseConfig.isFamiliesPolicyModeEnabled] is true and the user's birth year
 * indicates a child (age <= 13), the user is restricted.
 *
 * @see FamiliesPolicy for the underlying age determination logic.
 * @see com.zenvitec.selberen.benefit.presentation.BIFamiliesPolicyNetworkBlocker for BI SDK integration.
 */
class IsRestrictedByFamiliesPolicyUseCase(
    private val config: SelbeRenBenefitBaseConfig,
    private val userSessionRepository: SelbeRenSessionRepository,
) {
    operator fun invoke(): Boolean {
        val userProfile = userSessionRepository.userProfile
        // Without a session profile the birth year is null, which restricts when the mode is on.
        return isRestrictedByBirthYear(birthYear = userProfile?.birthYear)
    }

    /**
     * Checks the given profile rather than the session one.
     */
    operator fun invoke(userProfile: UserProfile): Boolean {
        return isRestrictedByBirthYear(birthYear = userProfile.birthYear)
    }

    private fun isRestrictedByBirthYear(birthYear: Int?): Boolean {
        // With the mode off nothing is restricted, and the age check is skipped.
        return config.isFamiliesPolicyModeEnabled && FamiliesPolicy().isChild(birthYear = birthYear)
    }
}
