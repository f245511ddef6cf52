package com.zenvitec.selberen.benefit.base.internal.luckybox.presentation

import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxDetail
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxEntry
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxUnit
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.repository.LuckyBoxRepository

/** What the feed and the lucky box screen ask of the lucky box; the unit is null when it can't be had. */
class LuckyBoxService(private val repository: LuckyBoxRepository) {
    suspend fun getLuckyBoxEnabled(): Boolean = repository.getLuckyBoxEnabled()

    suspend fun getLuckyBoxEntry(): LuckyBoxEntry = repository.getLuckyBoxEntry()

    suspend fun getLuckyBoxUnit(): LuckyBoxUnit? = try {
        repository.getLuckyBoxUnit()
    } catch (e: Exception) {
        null
    }

    suspend fun getLuckyBoxDetail(): LuckyBoxDetail = repository.getLuckyBoxDetail()

    suspend fun requestAttendance(day: Int): LuckyBoxDetail = repository.requestAttendance(day)

    suspend fun requestRevival(day: Int): LuckyBoxDetail = repository.requestRevival(day)
}
