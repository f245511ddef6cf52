/*
 * Exposes the privacy policy UI state held by the repository and lets code in the same module
 * initialise it.
 */
package com.zenvitec.selberen.benefit.privacy.domain.usecase

import com.zenvitec.selberen.benefit.privacy.data.PrivacyPolicyUiState
import com.zenvitec.selberen.benefit.privacy.domain.repository.PrivacyPolicyRepository

class PrivacyPolicyUiUseCase(
    private val privacyPolicyRepository: PrivacyPolicyRepository
) {
    /**
     * Fetched from the repository on every access and not cached here.
     */
    val privacyPolicyUiState: PrivacyPolicyUiState
        get() = privacyPolicyRepository.getPrivacyPolicyState()

    internal fun initPrivacyPolicyRemoteConfigStatus() {
        privacyPolicyRepository.initPrivacyPolicyUiState()
    }
}
