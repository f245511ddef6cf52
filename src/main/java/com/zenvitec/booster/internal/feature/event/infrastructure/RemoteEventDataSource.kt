/*
 * Sends events to the server, either one at a time or as a batch, with each call resolving once as
 * a Single.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import io.reactivex.Single

internal interface RemoteEventDataSource {
    fun insertEvent(event: Event): Single<RemoteEventResponse>
    fun insertEvents(events: List<Event>): Single<List<Event>>
}
