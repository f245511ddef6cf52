/*
 * Keeps the user's privacy consent in the DataStore and caches in memory whether the remote config
 * asks for the consent sheet. isAccepted reads the stored flag and returns false when none was
 * stored; updateAcceptedStatus writes it. initPrivacyPolicyUiState subscribes to the remote
 * config, and until a value arrives getPrivacyPolicyState returns UNKNOWN.
 */
package com.zenvitec.selberen.benefit.privacy.domain.repository

import android.annotation.SuppressLint
import com.zenvitec.lib.BuzzLog
import com.zenvitec.selberen.benefit.core.io.DataStore
import com.zenvitec.selberen.benefit.privacy.data.PrivacyPolicyUiState
import com.zenvitec.selberen.benefit.remoteconfig.SelbeRenBenefitRemoteConfigService

/**
 * The user's consent, kept on the device, and whether the app's remote config asks for the consent
 * sheet (UNKNOWN until the config has been read).
 */
class PrivacyPolicyRepository internal constructor(
    private val dataStore: DataStore,
    private val remoteConfigService: SelbeRenBenefitRemoteConfigService,
) {
    /**
     * Volatile so that a state written in the subscription callback is seen by callers of
     * getPrivacyPolicyState on other threads.
     */
    @Volatile
    private var privacyPolicyUiState = PrivacyPolicyUiState.UNKNOWN

    fun isAccepted(): Boolean = dataStore.get(KEY_ACCEPTED, Boolean::class.java) ?: false

    fun updateAcceptedStatus(accepted: Boolean) {
        dataStore.set(KEY_ACCEPTED, accepted)
    }

    fun getPrivacyPolicyState(): PrivacyPolicyUiState = privacyPolicyUiState

    @SuppressLint("CheckResult")
    fun initPrivacyPolicyUiState() {
        // A null value from the config maps back to UNKNOWN, and an error is only logged, so the
        // cached state stays as it was.
        remoteConfigService.privacyUiEnabled().subscribe(
            { privacyPolicyUiState = it ?: PrivacyPolicyUiState.UNKNOWN },
            { BuzzLog.e(TAG, "privacy policy remote config failed", it) },
        )
    }

    companion object {
        private const val TAG = "PrivacyPolicyRepository"
        private const val KEY_ACCEPTED = "privacy_policy_accepted"
    }
}
