/*
 * Success callback for an event send: logs the response id at debug level, then runs onComplete,
 * which for a crash forwards it to the previous handler.
 */
package com.zenvitec.booster.internal.library.sentrylight

import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryStoreResponse

internal class StoreSuccessHandler(private val onComplete: () -> Unit) : (SentryStoreResponse) -> Unit {
    private fun onStoreSucceeded(it: SentryStoreResponse) {
        BuzzLog.d("SentryLight", "store succeed: ${it.id}")
        onComplete()
    }

    override fun invoke(p1: SentryStoreResponse) {
        onStoreSucceeded(p1)
    }
}
