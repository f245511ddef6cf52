/*
 * Wraps the lucky box endpoints for one feed unit. Entry and unit lookups use the feed unit id
 * fixed at construction. Detail, attendance and revival take the lucky box unit id that
 * requestLuckyBoxUnit returns.
 */
package com.zenvitec.selberen.benefit.base.internal.luckybox.data

import com.zenvitec.selberen.benefit.base.internal.luckybox.data.remote.LuckyBoxServiceApi
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxEntry

/** The lucky box server, asked for the feed unit's lucky box. */
class RemoteDataSource(private val api: LuckyBoxServiceApi, private val feedUnitId: String) {
    suspend fun fetchLuckyBoxEntry(): LuckyBoxEntry = api.getEntry(feedUnitId).run {
        // A null icon URL or title becomes an empty string, so LuckyBoxEntry never holds null
        // text.
        LuckyBoxEntry(isParticipatedToday, enterIconUrl ?: "", enterTitle ?: "", isAlertBadge)
    }

    suspend fun requestLuckyBoxUnit() = api.getUnit(feedUnitId)

    suspend fun fetchLuckyBoxDetail(unitId: Long) = api.getDetail(unitId)

    /**
     * Takes day first but passes unitId first, matching the parameter order of attend and revive.
     */
    suspend fun requestLuckyBoxAttendance(day: Int, unitId: Long) = api.attend(unitId, day)

    suspend fun requestLuckyBoxRevival(day: Int, unitId: Long) = api.revive(unitId, day)
}
