package analytics

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet

/** Tells a listener that the player was released. */
class PlayerReleasedEvent(private val eventTime: AnalyticsListener.EventTime) : ListenerSet.Event<AnalyticsListener> {
    override fun invoke(listener: AnalyticsListener) {
        listener.onPlayerReleased(eventTime)
    }
}
