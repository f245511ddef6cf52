package queries

import android.database.Cursor
import eventstore.CursorFunction
import eventstore.EventStore
import helpers.IndexedTask
import metrics.ClientMetrics

/**
 * Reads the rows of log_event_dropped (log source, reason, count) into [droppedCounts], a list of
 * (reason, count) per log source, and gives them as ClientMetrics.
 */
class MetricsQuery(
    @JvmField val store: EventStore,
    @JvmField val droppedCounts: HashMap<Any?, Any?>,
    @JvmField val kind: Int,
    @JvmField val task: IndexedTask,
) : CursorFunction {
    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        while (cursor.moveToNext()) {
            @Suppress("UNCHECKED_CAST")
            val counts = droppedCounts.getOrPut(cursor.getString(0)) { ArrayList<Any?>() } as MutableList<Any?>
            counts.add(Pair(cursor.getInt(1), cursor.getLong(2)))
        }
        return ClientMetrics(droppedCounts)
    }
}
