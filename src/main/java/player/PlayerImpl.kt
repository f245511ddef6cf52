/*
 * Declares, for subclasses to supply, the state and internal operations that PlayerWrapper's
 * player role needs. It also keeps three shared fields: the playlist's source holders, a reusable
 * timeline period and a pending-acknowledgement counter. The constructor only passes its kind on
 * to PlayerWrapper.
 */
package player

import android.util.Pair
import android.util.SparseBooleanArray
import app.bridge.PlayerWrapper
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ShuffleOrder

/**
 * The player that PlayerWrapper's player role casts itself to (as BasePlayer's calls reach
 * ExoPlayer's implementation): the state and internal calls those calls use.
 */
abstract class PlayerImpl(kind: Int) : PlayerWrapper(kind) {
    /** A playlist item: its uid and timeline. */
    interface SourceHolder {
        /**
         * The uid and timeline are the two values PlaylistTimeline reads from each holder.
         */
        val uid: Any
        val timeline: Timeline
    }

    /** The commands available now; flagSet.flags holds one entry per command number. */
    class AvailableCommands(@JvmField val flagSet: FlagSet)

    class FlagSet(@JvmField val flags: SparseBooleanArray)

    /**
     * Holds the playlist items in order; a PlaylistTimeline built from it numbers windows and
     * periods in this same order.
     */
    @JvmField
    val mediaSourceHolders = ArrayList<SourceHolder>()

    /**
     * A single Period instance for timeline queries to fill, so its contents last only until the
     * next query overwrites it.
     */
    @JvmField
    val period = Timeline.Period()

    @JvmField
    var pendingOperationAcks = 0

    abstract val playbackInfo: PlaybackSnapshot
    abstract val shuffleOrder: ShuffleOrder
    abstract val repeatMode: Int
    abstract val internalPlayer: PlayerInternal
    abstract val availableCommands: AvailableCommands
    abstract val seekBackIncrementMs: Long
    abstract val seekForwardIncrementMs: Long
    abstract val maxSeekToPreviousPositionMs: Long

    abstract fun verifyApplicationThread()

    /**
     * These take a snapshot instead of reading the current state, so they can be asked about any
     * snapshot, such as one produced by maskTimelineAndPosition.
     */
    abstract fun getCurrentWindowIndex(playbackInfo: PlaybackSnapshot): Int

    abstract fun getContentPosition(playbackInfo: PlaybackSnapshot): Long

    abstract fun getCurrentPositionUs(playbackInfo: PlaybackSnapshot): Long

    abstract fun removeMediaSourceHolders(count: Int)

    /**
     * Its Pair<Any, Long> result has the shape that maskTimelineAndPosition takes as its position,
     * so the two calls can be chained.
     */
    abstract fun maskWindowPosition(timeline: Timeline, windowIndex: Int, positionMs: Long): Pair<Any, Long>

    abstract fun maskTimelineAndPosition(playbackInfo: PlaybackSnapshot, timeline: Timeline, position: Pair<Any, Long>): PlaybackSnapshot

    abstract fun updatePlaybackInfo(
        playbackInfo: PlaybackSnapshot,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        oldMaskingMediaItemIndex: Int,
        repeatCurrentMediaItem: Boolean
    )

    abstract fun getCurrentPosition(): Long

    abstract fun getDurationInternal(): Long

    abstract fun getCurrentMediaItemIndex(): Int

    abstract fun getCurrentTimeline(): Timeline

    abstract fun getPlaybackState(): Int

    abstract fun getPlayWhenReady(): Boolean

    abstract fun getPlaybackSuppressionReason(): Int

    abstract fun setPlayWhenReadyInternal(playWhenReady: Boolean)

    abstract fun isPlayingAd(): Boolean
}
