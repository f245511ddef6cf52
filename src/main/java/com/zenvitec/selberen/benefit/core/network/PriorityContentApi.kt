/*
 * A single GET of a feed unit's priority contents for an entry type, emitted once as a
 * PriorityContentResponse.
 */
package com.zenvitec.selberen.benefit.core.network

import com.zenvitec.selberen.benefit.core.ad.domain.model.PriorityContentResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The priority content of the benefit API (ServerDomain.BASE). */
interface PriorityContentApi {
    /**
     * cursor and click_event may be null, and Retrofit then omits those query parameters.
     */
    @GET("api/v3/priority-contents")
    fun requestPriorityContent(
        @Query("unit_id") feedUnitId: String,
        @Query("cursor") cursor: String?,
        @Query("entry_type") entryType: String,
        @Query("click_event") clickEvent: String?,
    ): Single<PriorityContentResponse>
}
