package analytics

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import android.util.SparseArray

/**
 * The player's analytics collector as DispatchTask releases it (ExoPlayer's DefaultAnalyticsCollector
 * keeps its event sending and listeners protected/private): sends an event with its time to the
 * [listeners] and remembers the last time of each event.
 */
class AnalyticsCollector(
    val listeners: ListenerSet<AnalyticsListener>,
    private val eventTimeSource: () -> AnalyticsListener.EventTime,
) {
    private val eventTimes = SparseArray<AnalyticsListener.EventTime>()

    fun currentEventTime(): AnalyticsListener.EventTime = eventTimeSource()

    fun sendEvent(eventTime: AnalyticsListener.EventTime, eventFlag: Int, event: ListenerSet.Event<AnalyticsListener>) {
        eventTimes.put(eventFlag, eventTime)
        listeners.sendEvent(eventFlag, event)
    }
}
