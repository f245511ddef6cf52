/*
 * Runs doInBackground on the IO dispatcher between onPreExecute and onPostExecute, which run on a
 * lazily created main-dispatcher scope.
 */
package com.zenrovel.cashblock.domain.support.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal abstract class CoroutineTask<Params, Result> {
    private val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(
            Dispatchers.Main
        )
    }
    /**
     * Only the latest execute's job is kept, so cancel skips earlier runs.
     */
    private var job: Job? = null

    fun cancel() {
        job?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    /**
     * A cancelled scope stays cancelled, so later execute calls never run their blocks.
     */
    fun cancelAll() {
        if (coroutineScope.isActive) {
            coroutineScope.cancel()
        }
    }

    open fun onPreExecute() = Unit
    open fun onPostExecute(result: Result) = Unit

    fun execute(vararg params: Params) {
        // Pre/post hooks run on the main dispatcher, the work itself on IO.
        job = coroutineScope.launch {
            onPreExecute()

            val asyncResult = async(Dispatchers.IO) {
                doInBackground(*params)
            }
            // A cancellation or exception makes await throw, skipping onPostExecute.
            onPostExecute(asyncResult.await())
        }
    }

    abstract fun doInBackground(vararg params: Params): Result
}
