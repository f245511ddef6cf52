/*
 * Logs each successfully processed event at debug level under the repository's log tag.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.library.logger.BuzzLog

internal object EventSuccessLogger : (Event) -> Unit {
    override fun invoke(event: Event) {
        BuzzLog.d(EventRepositoryImpl.LOG_TAG, "Event processing Success $event")
    }
}
