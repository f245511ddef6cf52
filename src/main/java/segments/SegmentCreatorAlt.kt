/*
 * Supplies, through one shared CREATE_SEGMENT_ALT instance, a function that builds the
 * SemaphoreSegment after prev with the given id and 0 as its third argument.
 */
package segments

import kotlinx.coroutines.sync.SemaphoreSegment

/** Creates the semaphore segment that follows [prev]. */
class SegmentCreatorAlt : (Long, SemaphoreSegment) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }
    companion object {
        val CREATE_SEGMENT_ALT = SegmentCreatorAlt()
    }
}
