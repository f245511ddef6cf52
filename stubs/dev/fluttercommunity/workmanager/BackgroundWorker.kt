// Stand-in for the Flutter workmanager plugin (dev.fluttercommunity.workmanager; not served by any
// registry): only the member the shared callback (MultiTaskDispatcher) sets.
package dev.fluttercommunity.workmanager

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker

/** The plugin's worker: [j] completes the future of its work's result. */
class BackgroundWorker {
    @JvmField
    var j: CallbackToFutureAdapter.Completer<ListenableWorker.Result>? = null
}
