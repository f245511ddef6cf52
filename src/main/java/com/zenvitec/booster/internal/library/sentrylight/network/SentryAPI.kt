/*
 * The Retrofit interface for uploading Sentry events.
 */
package com.zenvitec.booster.internal.library.sentrylight.network

import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEvent
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryStoreResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** Sentry's store endpoint, under https://{host}/api/{projectId}/. */
internal interface SentryAPI {
    /**
     * The relative path joins the base URL, so the base must end in a slash; the Single emits the
     * parsed id or an error.
     */
    @POST("store/")
    fun sendEvent(@Body event: SentryEvent): Single<SentryStoreResponse>
}
