package com.zenvitec.bi.internal.data.source.event

import com.zenvitec.bi.internal.data.model.event.EventDto

internal interface EventsRemoteDataSource {
    /**
     * Returns the events the server took; empty when the send failed.
     */
    suspend fun saveEvents(appId: String, events: Collection<EventDto>): Collection<EventDto>
}
