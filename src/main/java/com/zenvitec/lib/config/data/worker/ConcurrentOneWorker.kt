package com.zenvitec.lib.config.data.worker

import com.zenvitec.lib.BuzzLog
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject

/**
 * Runs the work at most once at a time; callers arriving while it runs share its result.
 */
internal class ConcurrentOneWorker<T : Any>(
    work: () -> T,
) : DefaultWorker<T>(work) {
    companion object {
        private const val TAG = "ConcurrentOneWorker"

        /** The run's body ([run]'s Completable.fromCallable): the work's result into the shared subject, then its completion. */
        @JvmStatic
        fun <T : Any> d(subject: AsyncSubject<T>, worker: ConcurrentOneWorker<T>) {
            subject.onNext(worker.work())
            subject.onComplete()
        }
    }

    /**
     * The shared in-flight run, or null when none is running. It is cleared in doFinally so the
     * next caller starts a new run.
     */
    private var worker: AsyncSubject<T>? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * The create block and the clearing of the run are both scheduled on Schedulers.single(). The
     * null check and the assignment below therefore cannot interleave between callers, and the run
     * cannot be cleared before this block returns.
     */
    override fun run(): Single<T> =
        Single
            .create<T> { emitter ->
                if (worker == null) {
                    // AsyncSubject delivers only the final value or error, and replays it to
                    // callers that subscribe while the run is still in flight.
                    AsyncSubject.create<T>().also { worker ->
                        lateinit var disposable: Disposable
                        disposable =
                            Completable
                                .fromCallable {
                                    worker.onNext(work())
                                    worker.onComplete()
                                }.subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.single())
                                .doFinally {
                                    this.worker = null
                                    compositeDisposable.delete(disposable)
                                }
                                .subscribe(
                                    { BuzzLog.d(TAG, "Work is completed") },
                                    { e ->
                                        BuzzLog.d(TAG, "Work is failed")
                                        // Forwarded so every waiting caller fails with the same
                                        // error.
                                        worker.onError(e)
                                    },
                                )
                        compositeDisposable.add(disposable)
                        this.worker = worker
                    }
                }

                // Every caller, including the one that started the run, gets its result from the
                // shared subject.
                lateinit var disposable: Disposable
                disposable =
                    worker!!
                        .subscribeOn(Schedulers.single())
                        .doFinally { compositeDisposable.delete(disposable) }
                        .subscribe(
                            { emitter.onSuccess(it) },
                            {
                                emitter.onError(it)
                            },
                        )
                compositeDisposable.add(disposable)
            }.subscribeOn(Schedulers.single())
}
