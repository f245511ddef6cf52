package com.zenvitec.selberen.benefit.nativead.domain

import com.zenvitec.selberen.benefit.core.ad.domain.model.PriorityContentClickEvent
import io.reactivex.Single

/** The native ads' remote config values. */
interface RemoteConfigRepository {
    fun isAutoRefreshEnabled(): Single<Boolean>
    fun isNativeOverlayEnabled(): Single<Boolean>
    fun nativeOverlayDisplayIntervalSec(): Single<Int>
    fun nativeOverlayOffRevenueTypesJsonArrayString(): Single<String>
}

/** What the overlay keeps across runs: the content cursor, when it was closed, the last click. */
interface NativeOverlayRepository {
    fun loadLastPriorityContentCursor(): String?
    fun loadLastClosedTimestamp(): Long
    fun loadLastClickEvent(): PriorityContentClickEvent?
    fun saveLastPriorityContentCursor(cursor: String)
    fun saveLastClosedTimestamp(timestamp: Long)
    fun saveLastClickEvent(clickEvent: PriorityContentClickEvent)
}
