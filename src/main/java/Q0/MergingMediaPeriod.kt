package Q0

import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.TrackGroupArray

/**
 * A period made of child periods, as far as its child callbacks use it (ExoPlayer 2.19.1 keeps its
 * MergingMediaPeriod package-private): the children, how many have still to prepare, the merged
 * track groups, and whom to tell.
 */
class MergingMediaPeriod(@JvmField val periods: Array<MediaPeriod>, @JvmField val callback: Callback) {
    /** Told when the merged period has prepared, and when it wants to go on loading. */
    interface Callback {
        fun onPrepared(period: MergingMediaPeriod)

        fun onContinueLoadingRequested(period: MergingMediaPeriod)
    }

    @JvmField
    var childrenPendingPreparation = periods.size

    @JvmField
    var trackGroups: TrackGroupArray? = null
}
