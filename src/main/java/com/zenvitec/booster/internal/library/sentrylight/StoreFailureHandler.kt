/*
 * Error callback for an event send: logs the original crash message and the send error's message,
 * then runs onComplete so the caller continues.
 */
package com.zenvitec.booster.internal.library.sentrylight

import com.zenvitec.booster.internal.library.logger.BuzzLog

internal class StoreFailureHandler(private val throwable: Throwable, private val onComplete: () -> Unit) : (Throwable) -> Unit {
    private fun onStoreFailed(it: Throwable) {
        BuzzLog.e("SentryLight", "store failure: ${throwable.message},\n Caused by: ${it.message}")
        onComplete()
    }

    override fun invoke(p1: Throwable) {
        onStoreFailed(p1)
    }
}
