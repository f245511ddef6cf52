package com.zenvitec.selberen.benefit.privacy

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zenvitec.selberen.benefit.privacy.data.PrivacyPolicyUiState
import com.zenvitec.selberen.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase
import com.zenvitec.selberen.benefit.privacy.domain.usecase.PrivacyPolicyUiUseCase

/** The user's consent to the privacy policy, which ads wait for when the app's config asks for it. */
class PrivacyPolicyManager(
    val privacyPolicyGrantUseCase: PrivacyPolicyGrantUseCase,
    private val privacyPolicyUiUseCase: PrivacyPolicyUiUseCase,
) {
    fun grantConsent() {
        privacyPolicyGrantUseCase.updateAcceptedStatus(true)
    }

    fun revokeConsent() {
        privacyPolicyGrantUseCase.updateAcceptedStatus(false)
    }

    fun isConsentGranted(): Boolean = privacyPolicyGrantUseCase.isAccepted()

    /** Ads may be allocated unless the consent sheet is on and the user has not consented. */
    fun canAllocateAd(): Boolean =
        privacyPolicyUiUseCase.privacyPolicyUiState != PrivacyPolicyUiState.VISIBLE || isConsentGranted()

    /** Opens the consent sheet over [context] (an activity); [listener] hears the user's choice once. */
    fun showConsentUI(context: Context, listener: PrivacyPolicyEventListener) {
        privacyPolicyGrantUseCase.registerPrivacyPolicyUpdateListener(object : PrivacyPolicyEventListener {
            override fun onUpdated(accepted: Boolean) {
                privacyPolicyGrantUseCase.unregisterPrivacyPolicyUpdateListener(this)
                listener.onUpdated(accepted)
            }
        })
        PrivacyPolicyFragment().show((context as FragmentActivity).supportFragmentManager, PrivacyPolicyFragment.TAG)
    }
}
