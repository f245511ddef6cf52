/*
 * Passes a priority-content request to the repository, converting the entry type and optional
 * click event into their payload values first.
 */
package com.zenvitec.selberen.benefit.core.ad.domain.usecase

import com.zenvitec.selberen.benefit.core.ad.domain.model.PriorityContentClickEvent
import com.zenvitec.selberen.benefit.core.ad.domain.model.PriorityContentEntryType
import com.zenvitec.selberen.benefit.core.ad.domain.model.PriorityContentResponse
import com.zenvitec.selberen.benefit.core.ad.domain.repository.PriorityContentRepository
import io.reactivex.Single

class RequestPriorityContentUseCase(private val repository: PriorityContentRepository) {
    /**
     * A null click event stays null because the safe call skips its payload, while the entry type
     * is required and always supplies one.
     */
    fun requestPriorityContent(
        feedUnitId: String,
        cursor: String?,
        entryType: PriorityContentEntryType,
        clickEvent: PriorityContentClickEvent?
    ): Single<PriorityContentResponse> = repository.requestPriorityContent(
        feedUnitId,
        cursor,
        entryType.payload,
        clickEvent?.payload
    )
}
