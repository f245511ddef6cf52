/*
 * Stores events locally and uploads them to a remote source, one per trigger, through a reactive
 * pipeline built when the repository is constructed. Calling sendEvent inserts the event locally
 * and then signals eventSubject through notifySubject. Each signal passes through deleteExpired,
 * fetchEvent and insertEvent, and handleResponse then deletes the uploaded or rejected event.
 * Failures are logged and the pipeline resubscribes. If the local insert fails, sendEvent uploads
 * the event directly and resolves the response with handleSyncedResponse.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.di.BuzzBoosterScope
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEventLevel
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@BuzzBoosterScope
internal class EventRepositoryImpl(
    private val remoteDataSource: RemoteEventDataSource,
    private val localDataSource: LocalEventDataSource,
    private val eventProcessorOnNextHandler: (Event) -> Unit = EventSuccessLogger,
    private val eventProcessorOnErrorHandler: (Throwable) -> Unit = EventFailureLogger,
) : EventRepository {
    /**
     * Serialized so that onNext may be called from several io threads at once.
     */
    private val eventSubject = PublishProcessor.create<Unit>().toSerialized()

    // Uploads the locally stored events one by one whenever a send is requested
    private val subscription = eventSubject
        .observeOn(
            Schedulers.io(),
            false,
            Flowable.bufferSize(),
        )
        .buffer(10000L, TimeUnit.MILLISECONDS, 1)
        .concatMapSingle { localDataSource.deleteExpired().toSingle { it } }
        .concatMapMaybe {
            // An empty Maybe ends this trigger without an upload, so nothing reaches the handlers.
            localDataSource.fetchEvent()
        }
        .concatMapSingle {
            remoteDataSource.insertEvent(it)
        }
        .concatMapSingle {
            // An error thrown here, including the Failure throwable, terminates the chain and goes
            // to doOnError.
            handleResponse(it)
        }
        .doOnError { eventProcessorOnErrorHandler(it) }
        .retry(Long.MAX_VALUE)
        .subscribe(
            eventProcessorOnNextHandler::invoke,
            eventProcessorOnErrorHandler::invoke,
        )

    private fun handleResponse(response: RemoteEventResponse) =
        when (response) {
            is RemoteEventResponse.Success -> {
                // A successful event is removed locally before it is emitted to the success
                // handler.
                localDataSource.deleteEvents(listOf(response.event))
                    .toSingle { response.event }
            }

            is RemoteEventResponse.DoNotRetry -> {
                // A rejected event is deleted so it is never fetched again, yet it is still
                // reported as an error.
                localDataSource.deleteEvents(listOf(response.event))
                    .andThen(Single.error<Event>(Exception("Rejected by server: ${response.event}")))
            }

            is RemoteEventResponse.Failure -> throw response.throwable
        }

    override fun sendEvent(event: Event) {
        localDataSource.insertEvents(listOf(event))
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    notifySubject()
                },
                {
                    // When local storage fails, the event is sent once without being stored, so a
                    // failure here loses it.
                    remoteDataSource.insertEvent(event)
                        .subscribeOn(Schedulers.io())
                        .map { handleSyncedResponse(it) }
                        .subscribe(
                            {
                                eventProcessorOnNextHandler(it)
                            },
                            {
                                // Only this fallback path reports to SentryLight; pipeline errors
                                // are only logged.
                                SentryLight.captureEvent(it, SentryEventLevel.ERROR)
                                eventProcessorOnErrorHandler(it)
                            },
                        )
                },
            )
    }

    /**
     * Unlike handleResponse, this touches no local storage, because the event was never stored.
     */
    private fun handleSyncedResponse(response: RemoteEventResponse): Event =
        when (response) {
            is RemoteEventResponse.Success -> {
                response.event
            }

            is RemoteEventResponse.DoNotRetry -> {
                throw Exception("Rejected by server: ${response.event}")
            }

            is RemoteEventResponse.Failure -> throw response.throwable
        }

    fun notifySubject() {
        eventSubject.onNext(Unit)
    }

    companion object {
        /**
         * Shared by both logger objects.
         */
        internal const val LOG_TAG = "EventRepositoryImpl"
    }
}
