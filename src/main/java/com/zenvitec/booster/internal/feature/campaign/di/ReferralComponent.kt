package com.zenvitec.booster.internal.feature.campaign.di

import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity

/** The referral campaign's pieces, under one user's component. */
@ReferralScope
internal interface ReferralComponent {
    fun inject(referralActivity: ReferralActivity)

    interface Builder {
        fun build(): ReferralComponent
    }
}
