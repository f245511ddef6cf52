/*
 * Domain contract for priority content, with the same signature as PriorityContentDataSource.
 */
package com.zenvitec.selberen.benefit.core.ad.domain.repository

import com.zenvitec.selberen.benefit.core.ad.domain.model.PriorityContentResponse
import io.reactivex.Single

interface PriorityContentRepository {
    fun requestPriorityContent(feedUnitId: String, cursor: String?, entryType: String, clickEvent: String?): Single<PriorityContentResponse>
}
