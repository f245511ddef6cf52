package com.zenvitec.selberen.benefit.core

import android.content.Context
import com.zenvitec.selberen.benefit.core.ad.CampaignEventDispatcher
import com.zenvitec.selberen.benefit.core.auth.AuthManager
import com.zenvitec.selberen.benefit.core.models.UserProfile

/** What every part of the reward SDK shares: the app, its id and the signed-in user. */
class SelbeRenBenefitCore(
    val applicationContext: Context,
    val appId: String,
    val authManager: AuthManager,
) {
    /** Setting it opens a session for a new user (see AuthManager.setUserProfile). */
    var userProfile: UserProfile
        get() = authManager.userProfile
        set(value) = authManager.setUserProfile(value, null)

    /** Sends the impressions and click beacons of the ads that views show. */
    val campaignEventDispatcher = CampaignEventDispatcher()
}
