/*
 * Domain contract for lucky box data. LuckyBoxService forwards each call here, and only
 * getLuckyBoxUnit turns a failure into null.
 */
package com.zenvitec.selberen.benefit.base.internal.luckybox.domain.repository

import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxDetail
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxEntry
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxUnit

interface LuckyBoxRepository {
    suspend fun getLuckyBoxEnabled(): Boolean
    suspend fun getLuckyBoxEntry(): LuckyBoxEntry
    suspend fun getLuckyBoxUnit(): LuckyBoxUnit
    suspend fun getLuckyBoxDetail(): LuckyBoxDetail
    /**
     * Answers with the whole updated detail rather than a reward object.
     */
    suspend fun requestAttendance(day: Int): LuckyBoxDetail
    suspend fun requestRevival(day: Int): LuckyBoxDetail
}
