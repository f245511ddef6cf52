package com.zenvitec.sdk

import android.app.Application
import com.zenvitec.selberen.benefit.SelbeRenBenefit
import com.zenvitec.selberen.benefit.SelbeRenBenefitConfig
import com.zenvitec.selberen.benefit.core.auth.SessionReadyListener
import com.zenvitec.selberen.benefit.core.models.UserProfile

/** The app's door to the reward SDK: init at start, then the signed-in user. */
object ZenvitecSdk {
    @JvmStatic
    fun init(application: Application, config: SelbeRenBenefitConfig) {
        SelbeRenBenefit.getInstance().init(application, config)
    }

    @JvmStatic
    fun isUserProfileSet(): Boolean = SelbeRenBenefit.getInstance().core.authManager.userProfile.userId != null

    /** Sets the user and opens their session; [isReadyToUse] hears the outcome. */
    @JvmStatic
    fun setUserProfile(userKey: String?, gender: UserProfile.Gender?, yearOfBirth: Int, isReadyToUse: ZenvitecSetUserProfileListener) {
        if (userKey.isNullOrEmpty()) {
            isReadyToUse.onFailure(ZenvitecSetUserProfileListener.ErrorType.INVALID_USER_KEY)
            return
        }
        val authManager = SelbeRenBenefit.getInstance().core.authManager
        val previousUserId = authManager.userProfile.userId
        val userProfile = UserProfile.Builder().userId(userKey).gender(gender).birthYear(yearOfBirth).build()
        if (previousUserId != null && previousUserId != userKey) isReadyToUse.loggedOut()
        isReadyToUse.loggedIn()
        authManager.setUserProfile(userProfile, object : SessionReadyListener {
            override fun onSessionReady() = isReadyToUse.onSessionReady()

            override fun onError(throwable: Throwable) =
                isReadyToUse.onFailure(ZenvitecSetUserProfileListener.ErrorType.SESSION_FAILED)
        })
    }
}
