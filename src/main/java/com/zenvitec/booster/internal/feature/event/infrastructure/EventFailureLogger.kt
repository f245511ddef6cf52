/*
 * Logs a failed event-processing throwable at error level under the repository's log tag.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.library.logger.BuzzLog

internal object EventFailureLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        BuzzLog.e(EventRepositoryImpl.LOG_TAG, "Event processing Fail: $throwable")
    }
}
