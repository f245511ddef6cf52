package com.zenvitec.bi

import android.content.Context
import com.zenvitec.bi.internal.data.model.event.Event
import com.zenvitec.bi.internal.di.Injection
import com.zenvitec.bi.presentation.EventTracker

/**
 * One BI client: events are stored on the device and sent in batches to the event server.
 */
class BI(context: Context, biConfig: BIConfig) {
    private val eventTracker: EventTracker =
        Injection(context.applicationContext, biConfig.name, biConfig).buildEventTracker()

    @JvmOverloads
    fun trackEvent(
        unitId: String?,
        type: String,
        name: String,
        attributes: Map<String, Any>? = null,
        createdAt: Long = System.currentTimeMillis(),
    ) {
        eventTracker.track(Event(unitId, type, name, attributes, createdAt))
    }
}
