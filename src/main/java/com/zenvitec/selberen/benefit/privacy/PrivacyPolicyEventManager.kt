/*
 * Keeps a set of consent listeners and calls each one with every update. The copy-on-write set
 * ignores duplicate registrations and lets a listener unregister itself while it is being called.
 */
package com.zenvitec.selberen.benefit.privacy

import java.util.concurrent.CopyOnWriteArraySet

/** Passes each consent update to the listeners registered at that time. */
class PrivacyPolicyEventManager {
    private val listeners = CopyOnWriteArraySet<PrivacyPolicyEventListener>()

    fun registerPrivacyPolicyUpdatedEventListener(listener: PrivacyPolicyEventListener) {
        listeners.add(listener)
    }

    fun unregisterPrivacyPolicyUpdatedEventListener(listener: PrivacyPolicyEventListener) {
        listeners.remove(listener)
    }

    fun sendPrivacyPolicyUpdatedEvent(accepted: Boolean) {
        listeners.forEach { it.onUpdated(accepted) }
    }
}
