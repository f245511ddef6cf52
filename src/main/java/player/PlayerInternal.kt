package player

import com.google.android.exoplayer2.Timeline
import mediautil.MessageHandler

/** The player's internal side, reached through its [handler]. */
class PlayerInternal(@JvmField val handler: MessageHandler) {
    companion object {
        /**
         * The window in [newTimeline] of the first period after [oldPeriodUid] in [oldTimeline]
         * that [newTimeline] still holds, or -1 if none does.
         */
        @JvmStatic
        fun resolveSubsequentPeriod(
            window: Timeline.Window,
            period: Timeline.Period,
            repeatMode: Int,
            shuffleModeEnabled: Boolean,
            oldPeriodUid: Any,
            oldTimeline: Timeline,
            newTimeline: Timeline
        ): Int {
            var oldPeriodIndex = oldTimeline.getIndexOfPeriod(oldPeriodUid)
            var newPeriodIndex = -1
            var i = 0
            while (i < oldTimeline.periodCount && newPeriodIndex == -1) {
                oldPeriodIndex = oldTimeline.getNextPeriodIndex(oldPeriodIndex, period, window, repeatMode, shuffleModeEnabled)
                if (oldPeriodIndex == -1) break
                newPeriodIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(oldPeriodIndex))
                i++
            }
            return if (newPeriodIndex == -1) -1 else newTimeline.getPeriod(newPeriodIndex, period).windowIndex
        }
    }
}
