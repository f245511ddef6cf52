/*
 * Reads and records whether the privacy policy is accepted, and lets callers subscribe to
 * acceptance changes through the event manager.
 */
package com.zenvitec.selberen.benefit.privacy.domain.usecase

import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyEventListener
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyEventManager
import com.zenvitec.selberen.benefit.privacy.domain.repository.PrivacyPolicyRepository

class PrivacyPolicyGrantUseCase(
    private val privacyPolicyRepository: PrivacyPolicyRepository,
    private val privacyPolicyEventManager: PrivacyPolicyEventManager
) {
    fun isAccepted(): Boolean {
        return privacyPolicyRepository.isAccepted()
    }
    fun registerPrivacyPolicyUpdateListener(listener: PrivacyPolicyEventListener) {
        privacyPolicyEventManager.registerPrivacyPolicyUpdatedEventListener(listener)
    }

    fun unregisterPrivacyPolicyUpdateListener(listener: PrivacyPolicyEventListener) {
        privacyPolicyEventManager.unregisterPrivacyPolicyUpdatedEventListener(listener)
    }

    /**
     * An event is sent on every call, even when the value matches the stored one.
     */
    fun updateAcceptedStatus(accepted: Boolean) {
        privacyPolicyRepository.updateAcceptedStatus(accepted)
        // Sent after the repository update, carrying the same accepted value that was just stored.
        privacyPolicyEventManager.sendPrivacyPolicyUpdatedEvent(accepted)
    }
}
