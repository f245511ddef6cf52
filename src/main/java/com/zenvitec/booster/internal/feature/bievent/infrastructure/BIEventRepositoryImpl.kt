package com.zenvitec.booster.internal.feature.bievent.infrastructure

import com.zenvitec.booster.internal.feature.bievent.di.BIEvent
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIScope
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@BoosterBIScope
internal class BIEventRepositoryImpl(
    private val remoteDataSource: RemoteEventDataSource,
    @param:BIEvent private val localDataSource: LocalEventDataSource,
) : EventRepository {
    companion object {
        /**
         * A buffer closes after 30 s or 30 events, whichever comes first. Each buffer, even an
         * empty one, triggers a fetch of every stored event unless a flush is still running, so
         * events left by a failed upload are retried on the next tick.
         */
        private const val EVENT_FLUSH_INTERVAL_MS: Long = 30_000
        private const val EVENT_BATCH_SIZE = 30
    }

    /**
     * Serialized because onNext is called from several io threads at once. A PublishProcessor
     * drops items with no subscriber, so the pipeline subscribes at construction.
     */
    private val subject = PublishProcessor.create<Event>().toSerialized()

    // Periodically uploads all locally stored events and deletes the ones the server returned.
    private var disposable: Disposable = subject
            .observeOn(Schedulers.io())
            .buffer(EVENT_FLUSH_INTERVAL_MS, TimeUnit.MILLISECONDS, EVENT_BATCH_SIZE)
            .onBackpressureDrop()
            .concatMapCompletable {
                localDataSource.fetchEvents().onErrorReturn { emptyList() }
                        .filter { it.isNotEmpty() }
                        .flatMapSingleElement { remoteDataSource.insertEvents(it).onErrorReturn { emptyList() } }
                        .flatMapCompletable { localDataSource.deleteEvents(it).onErrorComplete() }
            }
            .subscribe({}, { })

    /**
     * The event is published only after the local insert succeeds, so the flush can find it in
     * storage. If the insert fails, the error is swallowed and the event is lost.
     */
    override fun sendEvent(event: Event) {
        localDataSource.insertEvents(listOf(event))
                .subscribeOn(Schedulers.io())
                .subscribe({ subject.onNext(event) }, { })
    }
}
