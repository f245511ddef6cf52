package com.zenvitec.sdk

import android.app.Application
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterConfig
import com.zenvitec.booster.external.BuzzBoosterUser
import com.zenvitec.selberen.benefit.SelbeRenBenefit
import com.zenvitec.selberen.benefit.SelbeRenBenefitConfig
import com.zenvitec.selberen.benefit.core.auth.SessionReadyListener
import com.zenvitec.selberen.benefit.core.models.UserProfile

/** The app's door to the reward SDK: init at start, then the signed-in user. */
object ZenvitecSdk {
    @JvmStatic
    fun init(application: Application, config: SelbeRenBenefitConfig) {
        SelbeRenBenefit.getInstance().init(application, config)
        // The booster runs on the same app: its key is the app id, its unit the feed's.
        BuzzBooster.init(application, BuzzBoosterConfig(config.appId, config.feedConfig?.unitId))
    }

    @JvmStatic
    fun isUserProfileSet(): Boolean = SelbeRenBenefit.getInstance().core.authManager.userProfile.userId != null

    /** Sets the user and opens their session; [isReadyToUse] hears the outcome. */
    @JvmStatic
    fun setUserProfile(userKey: String?, gender: UserProfile.Gender?, yearOfBirth: Int, isReadyToUse: ZenvitecSetUserProfileListener) {
        if (userKey.isNullOrEmpty()) {
            // No user: the user is cleared, the booster's too (its FCM token is deleted).
            SelbeRenBenefit.setUserProfile(null)
            isReadyToUse.onFailure(ZenvitecSetUserProfileListener.ErrorType.INVALID_USER_KEY)
            return
        }
        val authManager = SelbeRenBenefit.getInstance().core.authManager
        val previousUserId = authManager.userProfile.userId
        val userProfile = UserProfile.Builder().userId(userKey).gender(gender).birthYear(yearOfBirth).build()
        if (previousUserId != null && previousUserId != userKey) isReadyToUse.loggedOut()
        isReadyToUse.loggedIn()
        BuzzBooster.setUser(BuzzBoosterUser(userKey))
        authManager.setUserProfile(userProfile, object : SessionReadyListener {
            override fun onSessionReady() = isReadyToUse.onSessionReady()

            override fun onError(throwable: Throwable) =
                isReadyToUse.onFailure(ZenvitecSetUserProfileListener.ErrorType.SESSION_FAILED)
        })
    }
}
