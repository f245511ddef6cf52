package helpers

/** A task of the event store's metrics query; [kind] picks which. */
class IndexedTask(@JvmField val kind: Int)
