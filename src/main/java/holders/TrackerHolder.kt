package holders

/** Holds the tracker ([tracker], a tracking.Tracker) that records the items a request yields. */
class TrackerHolder(@JvmField val tracker: Any?)
