/*
 * Sends a batch of events to the remote events endpoint and passes the filter words the server
 * returns to the shared EventFilter. saveEvents creates the service for each send, builds a JSON
 * body from the events and the paramsBuilder values, posts it, and returns the events it treats as
 * delivered.
 */
package com.zenvitec.bi.internal.data.source.event.remote

import com.zenvitec.bi.HeadersBuilder
import com.zenvitec.bi.ParamsBuilder
import com.zenvitec.bi.internal.RetrofitHelper
import com.zenvitec.bi.internal.data.filter.EventFilter
import com.zenvitec.bi.internal.data.model.event.EventDto
import com.zenvitec.bi.internal.data.source.event.EventsRemoteDataSource
import com.zenvitec.bi.internal.infrastructure.EventsService
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class EventsRemoteDataSourceImpl(
    private val headersBuilder: HeadersBuilder,
    private val paramsBuilder: ParamsBuilder,
    private val eventFilter: EventFilter
) : EventsRemoteDataSource {

    override suspend fun saveEvents(
        appId: String,
        events: Collection<EventDto>,
    ): Collection<EventDto> {
        // Rebuilt on every call, so each send uses the current BASE_EVENT_URL and a fresh header
        // map from headersBuilder.
        val eventsService: EventsService = RetrofitHelper.getRetrofit(
            url = BASE_EVENT_URL,
            headerMap = headersBuilder.getHeaders()
        ).create(EventsService::class.java)

        val requestBody = buildRequestBody(appId, events)
        // The app id is used as the (encoded) path relative to the base URL.
        val response = eventsService.postEvents(appId, requestBody)
        // A successful status returns the same collection the caller passed, marking all of it as
        // sent. Any other status returns an empty list. A null body skips the filter update but
        // still counts as success.
        return if (response.isSuccessful) {
            response.body()?.let { eventResponse ->
                eventFilter.updateFilteringWords(eventResponse.eventTypeFilter)
            }
            events
        } else {
            emptyList()
        }
    }

    private fun buildRequestBody(
        appId: String,
        events: Collection<EventDto>,
    ): JsonObject {
        val jsonObject = mutableMapOf<String, Any?>(
            "events" to events.toList(),
            "timestamp" to createTimestamp(),
            "app_id" to appId,
            "version" to paramsBuilder.version
        )

        // These entries are copied after the fixed keys, so a param with the same name, such as
        // version, replaces that entry. A null value is sent as an empty string.
        val params = paramsBuilder.build()
        params.keys.forEach { key ->
            val value = params[key] ?: ""

            jsonObject[key] = value
        }

        return jsonObject.toJsonElement()
    }

    private fun createTimestamp(): String {
        // Gives second precision in UTC with a literal Z suffix. A new formatter is created on
        // each call.
        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        return dateFormat.format(Date())
    }

    private fun Map<String, Any?>?.toJsonElement(): JsonObject {
        val gson = Gson()
        // Gson serializes the map by its runtime class into a JSON object tree. It is only given a
        // non-null map here.
        val jsonElement = this?.let { gson.toJsonTree(it, it.javaClass) } ?: JsonNull.INSTANCE
        return jsonElement.asJsonObject
    }

    companion object {
        // Read on each send, so that the host can be pointed elsewhere at run time.
        var BASE_EVENT_URL = "https://api.sdk-events.example/events/"
    }

}
