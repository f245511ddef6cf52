/*
 * Source of a feed unit's priority content, returned as an Rx Single.
 */
package com.zenvitec.selberen.benefit.core.ad.data.source

import com.zenvitec.selberen.benefit.core.ad.domain.model.PriorityContentResponse
import io.reactivex.Single

interface PriorityContentDataSource {
    /**
     * cursor and clickEvent may be null; entryType takes a payload string.
     */
    fun requestPriorityContent(feedUnitId: String, cursor: String?, entryType: String, clickEvent: String?): Single<PriorityContentResponse>
}
