/*
 * Concatenates the holders' timelines into one. Each child gets a starting window offset and a
 * starting period offset, so ExoPlayer's AbstractConcatenatedTimeline can map global indices to a
 * child and back.
 */
package player

import com.google.android.exoplayer2.AbstractConcatenatedTimeline
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ShuffleOrder

/** The playlist's items one after the other: each holder's timeline under its uid. */
class PlaylistTimeline(holders: Collection<PlayerImpl.SourceHolder>, shuffleOrder: ShuffleOrder) :
    AbstractConcatenatedTimeline(false, shuffleOrder) {
    /**
     * The timelines and uids are copied into lists at construction, so later changes to the holder
     * collection are not seen.
     */
    private val timelines = holders.map { it.timeline }
    private val uids = holders.map { it.uid }
    private val firstWindows = IntArray(holders.size)
    private val firstPeriods = IntArray(holders.size)
    private val windowCount: Int
    private val periodCount: Int

    /**
     * Offsets are running sums: children with 2, 3 and 1 windows give firstWindows [0, 2, 5] and
     * windowCount 6.
     */
    init {
        var windows = 0
        var periods = 0
        for (i in timelines.indices) {
            firstWindows[i] = windows
            firstPeriods[i] = periods
            windows += timelines[i].windowCount
            periods += timelines[i].periodCount
        }
        windowCount = windows
        periodCount = periods
    }

    /**
     * indexOfLast picks the last child starting at or before the index, so with starts [0, 2, 2]
     * index 2 maps to child 2, skipping the empty child 1.
     */
    override fun getChildIndexByPeriodIndex(periodIndex: Int): Int = firstPeriods.indexOfLast { it <= periodIndex }

    override fun getChildIndexByWindowIndex(windowIndex: Int): Int = firstWindows.indexOfLast { it <= windowIndex }

    /**
     * Gives -1 for an unknown uid and the first match for a repeated one.
     */
    override fun getChildIndexByChildUid(childUid: Any): Int = uids.indexOf(childUid)

    override fun getTimelineByChildIndex(childIndex: Int): Timeline = timelines[childIndex]

    override fun getFirstPeriodIndexByChildIndex(childIndex: Int): Int = firstPeriods[childIndex]

    override fun getFirstWindowIndexByChildIndex(childIndex: Int): Int = firstWindows[childIndex]

    override fun getChildUidByChildIndex(childIndex: Int): Any = uids[childIndex]

    override fun getWindowCount(): Int = windowCount

    override fun getPeriodCount(): Int = periodCount
}
