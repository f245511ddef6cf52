/*
 * Maps each tracking event to its trackers; map calls go to eventMap, and addTrackers appends,
 * creating the list when absent.
 */
package ads2

class EventTrackerMap(
    val eventMap: LinkedHashMap<TrackingEvent, MutableList<AdController>> = LinkedHashMap()
) : MutableMap<TrackingEvent, MutableList<AdController>> by eventMap {
  fun addTrackers(trackingEvent: TrackingEvent, trackers: List<AdController>) {
    eventMap.getOrPut(trackingEvent) { mutableListOf() }
        .addAll(trackers)
  }
}
