/*
 * Builds ReferralViewModel instances for the ViewModel provider, which cannot supply constructor
 * arguments by itself. The factory is annotated with ReferralScope and holds the use cases and the
 * UserId-qualified user id. create passes these same stored dependencies to each new instance and
 * rejects any other requested class.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.user.di.UserId

@ReferralScope
internal class ReferralViewModelFactory(
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val fetchCampaign: FetchCampaign,
    private val verifyReferral: VerifyReferral,
    private val authorizeReferral: AuthorizeReferral,
    @UserId private val userId: String,
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, and the cast to T
        // holds in that case too.
        if (modelClass.isAssignableFrom(ReferralViewModel::class.java)) {
            return ReferralViewModel(
                fetchBrandColorTheme,
                fetchCampaign,
                verifyReferral,
                authorizeReferral,
                userId,
            ) as T
        }
        // A request for any unrelated class fails with an exception that carries no message.
        throw IllegalArgumentException()
    }
}
