/*
 * Sends events to the API with the injected uuid and app key. A single send never errors: its
 * outcome is folded into a RemoteEventResponse. A batch send passes errors through and, on
 * success, returns the same list it was given.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import com.zenvitec.booster.internal.library.network.di.BuzzUUID
import io.reactivex.Single
import retrofit2.HttpException

internal class RemoteEventDataSourceImpl(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey
    private val appKey: String,
    @BuzzUUID
    private val buzzUuid: String,
) : RemoteEventDataSource {
    override fun insertEvent(event: Event): Single<RemoteEventResponse> {
        return buzzBoosterApi.sendEvent(buzzUuid, event.toBody(), appKey)
            .toSingle { event.toSuccessResponse() }
            .onErrorReturn { event.toFailureResponse(it) }
    }

    override fun insertEvents(events: List<Event>): Single<List<Event>> {
        return buzzBoosterApi.sendEvents(buzzUuid, events.toBody(), appKey).toSingle { events }
    }

    private fun Event.toSuccessResponse(): RemoteEventResponse = RemoteEventResponse.Success(this)

    companion object {
        @JvmStatic fun Event.toFailureResponse(error: Throwable): RemoteEventResponse {
            return when {
                // Any 4xx status (400–499) gives DoNotRetry carrying the event. Anything else,
                // such as a 503 or a non-HTTP error, gives Failure holding only the throwable.
                error is HttpException && error.code() in 400..499 -> {
                    RemoteEventResponse.DoNotRetry(this)
                }
                else -> RemoteEventResponse.Failure(error)
            }
        }
    }
}
