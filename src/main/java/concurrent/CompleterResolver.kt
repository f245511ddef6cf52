package concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker

/** What hands a worker's result future its completer (CallbackToFutureAdapter.getFuture's argument). */
typealias CompleterResolver = CallbackToFutureAdapter.Resolver<ListenableWorker.Result>

/** Completes a worker's result future. */
typealias ResultCompleter = CallbackToFutureAdapter.Completer<ListenableWorker.Result>
