package storequery

/** A query run in the event store's transaction; [kind] picks which. */
class StoreQuery(@JvmField val kind: Int)
