/*
 * Sends each tracked event to every registered UserEventListener, and also to the BI event store
 * with the current user's id once a BI sender has been injected. Null values are dropped first,
 * and the remaining values are turned into strings for BI. Page session listeners are kept per
 * page in a map guarded by a lock on that map.
 */
package com.zenvitec.booster.internal.feature.userevent

import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterPageSessionListener
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.external.UserEvent
import com.zenvitec.booster.external.UserEventListener
import com.zenvitec.booster.internal.di.BuzzBoosterComponent
import com.zenvitec.booster.internal.feature.bievent.domain.SendBIEvent
import com.zenvitec.booster.internal.feature.event.domain.Event
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Tracks the user's actions on the booster's screens: each goes to the host's user-event
 * listeners and, once BuzzBooster.init ran, to the BI event store. Page sessions go to the
 * listeners of that page.
 */
internal object UserEventTracker {
    /**
     * Stays null until init injects it, so events tracked before init reach only the listeners.
     */
    @JvmField
    var sendBIEvent: SendBIEvent? = null

    /**
     * A copy-on-write set, so listeners may be added or removed while track iterates over it.
     */
    val listeners: MutableSet<UserEventListener> = CopyOnWriteArraySet()

    private val pageSessionListeners = mutableMapOf<Page, MutableSet<BuzzBoosterPageSessionListener>>()

    fun init(component: BuzzBoosterComponent) {
        component.biComponent().build().inject(this)
    }

    fun track(type: UserEventType, values: Map<UserEventValueKey, Any?> = emptyMap()) {
        // For example, {INDEX: 2, TARGET: null} becomes {"index": 2}, and the BI copy then holds
        // "2" as text.
        val eventValues = values.entries.filter { it.value != null }.associate { it.key.key to it.value!! }
        val userEvent = UserEvent(type.eventName, eventValues)
        listeners.forEach { it.onUserEvent(userEvent) }
        sendBIEvent?.invoke(Event(BuzzBooster.user?.userId, type.eventName, eventValues.mapValues { it.value.toString() }))
    }

    /** An event the caller names itself (a secret reward's "bb_secret_attendance_<index>"). */
    fun track(eventName: String) {
        val userEvent = UserEvent(eventName, emptyMap())
        listeners.forEach { it.onUserEvent(userEvent) }
        sendBIEvent?.invoke(Event(BuzzBooster.user?.userId, eventName, emptyMap()))
    }

    fun trackPageSessionStart(page: Page) {
        // Copies the set under the lock and calls the listeners outside it, so a listener can
        // remove itself without a concurrent-modification error.
        synchronized(pageSessionListeners) { pageSessionListeners[page]?.toList() }
            ?.forEach { it.onPageSessionStart(page) }
    }

    fun addPageSessionListener(page: Page, listener: BuzzBoosterPageSessionListener) {
        synchronized(pageSessionListeners) { pageSessionListeners.getOrPut(page) { mutableSetOf() }.add(listener) }
    }

    fun removePageSessionListener(page: Page, listener: BuzzBoosterPageSessionListener) {
        synchronized(pageSessionListeners) { pageSessionListeners[page]?.remove(listener) }
    }
}
