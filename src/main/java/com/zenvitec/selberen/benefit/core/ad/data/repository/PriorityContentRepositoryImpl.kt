/*
 * Forwards priority-content requests straight to the data source with all four arguments
 * unchanged, adding no caching, mapping or error handling, so the returned Single behaves as the
 * data source's does.
 */
package com.zenvitec.selberen.benefit.core.ad.data.repository

import com.zenvitec.selberen.benefit.core.ad.data.source.PriorityContentDataSource
import com.zenvitec.selberen.benefit.core.ad.domain.model.PriorityContentResponse
import com.zenvitec.selberen.benefit.core.ad.domain.repository.PriorityContentRepository
import io.reactivex.Single

internal class PriorityContentRepositoryImpl(private val dataSource: PriorityContentDataSource) :
    PriorityContentRepository {
    override fun requestPriorityContent(
        feedUnitId: String,
        cursor: String?,
        entryType: String,
        clickEvent: String?
    ): Single<PriorityContentResponse> {
        return dataSource.requestPriorityContent(feedUnitId, cursor, entryType, clickEvent)
    }
}
