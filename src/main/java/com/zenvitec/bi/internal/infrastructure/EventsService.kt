/*
 * Retrofit interface for posting event batches. The path value is marked encoded, so Retrofit
 * inserts it without escaping, relative to the base URL.
 */
package com.zenvitec.bi.internal.infrastructure

import com.zenvitec.bi.internal.data.model.event.EventResponse
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface EventsService {
    @POST("{event_post_url}")
    suspend fun postEvents(
        @Path("event_post_url", encoded = true) eventPostUrl: String,
        @Body eventRequest: JsonObject,
    ): Response<EventResponse>
}
