package metrics

/** The dropped-event counts read from the store, by log source. */
class ClientMetrics(@JvmField val droppedCounts: Map<Any?, Any?>)
