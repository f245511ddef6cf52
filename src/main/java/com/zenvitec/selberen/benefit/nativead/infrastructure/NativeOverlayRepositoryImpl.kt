/*
 * Keeps three native overlay values in the injected data store under fixed keys: the last priority
 * content cursor, the time the overlay was last closed, and the last click event. Each load reads
 * one key and each save writes that same key, so a save followed by the matching load returns what
 * was saved.
 */
package com.zenvitec.selberen.benefit.nativead.infrastructure

import com.zenvitec.selberen.benefit.core.ad.domain.model.PriorityContentClickEvent
import com.zenvitec.selberen.benefit.core.io.DataStore
import com.zenvitec.selberen.benefit.nativead.domain.NativeOverlayRepository

/**
 * Persists native overlay state in the data store
 */
class NativeOverlayRepositoryImpl(
    private val dataStore: DataStore
) : NativeOverlayRepository {

    /**
     * Each key is a full package-qualified string, one per stored value.
     */
    companion object {
        private const val KEY_NATIVE_OVERLAY_LAST_PRIORITY_CONTENT_CURSOR =
            "com.zenvitec.selberen.benefit.nativead.data.KEY_NATIVE_OVERLAY_LAST_PRIORITY_CONTENT_CURSOR"
        private const val KEY_NATIVE_OVERLAY_LAST_CLOSED_TIMESTAMP =
            "com.zenvitec.selberen.benefit.nativead.data.KEY_NATIVE_OVERLAY_LAST_CLOSED_TIMESTAMP"
        private const val KEY_NATIVE_OVERLAY_LAST_CLICK_EVENT =
            "com.zenvitec.selberen.benefit.nativead.data.KEY_NATIVE_OVERLAY_LAST_CLICK_EVENT"
    }

    override fun loadLastPriorityContentCursor(): String? {
        return dataStore.get(KEY_NATIVE_OVERLAY_LAST_PRIORITY_CONTENT_CURSOR, String::class.java)
    }

    /**
     * Returns 0 when nothing has been saved, so an overlay that was never closed reads as closed
     * at time zero.
     */
    override fun loadLastClosedTimestamp(): Long {
        return dataStore.get(KEY_NATIVE_OVERLAY_LAST_CLOSED_TIMESTAMP, Long::class.java) ?: 0L
    }

    override fun loadLastClickEvent(): PriorityContentClickEvent? {
        val clickEventPayload = dataStore.get(KEY_NATIVE_OVERLAY_LAST_CLICK_EVENT, String::class.java)
        return PriorityContentClickEvent.fromPayload(clickEventPayload)
    }

    override fun saveLastPriorityContentCursor(cursor: String) {
        dataStore.set(KEY_NATIVE_OVERLAY_LAST_PRIORITY_CONTENT_CURSOR, cursor)
    }

    override fun saveLastClosedTimestamp(timestamp: Long) {
        dataStore.set(KEY_NATIVE_OVERLAY_LAST_CLOSED_TIMESTAMP, timestamp)
    }

    /**
     * Only the click event's payload string is stored; loadLastClickEvent rebuilds the event from
     * that string through fromPayload.
     */
    override fun saveLastClickEvent(clickEvent: PriorityContentClickEvent) {
        dataStore.set(KEY_NATIVE_OVERLAY_LAST_CLICK_EVENT, clickEvent.payload)
    }
}
