package player

import com.google.android.exoplayer2.Timeline

/** The player's playback state: its timeline, the playing period and the state (1 idle ... 4 ended). */
class PlaybackSnapshot(
    @JvmField val timeline: Timeline,
    @JvmField val periodId: PeriodId,
    @JvmField val state: Int
) {
    /** The playing period's uid. */
    class PeriodId(@JvmField val uid: Any)

    fun withState(state: Int): PlaybackSnapshot = PlaybackSnapshot(timeline, periodId, state)
}
