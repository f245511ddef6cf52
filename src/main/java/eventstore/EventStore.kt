package eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import metrics.DropReason
import storequery.StoreQuery

/**
 * The transport's SQLite event store, as CallbackHandler's store kinds act on it: its database,
 * clock and settings, and the dropped-event counts.
 */
abstract class EventStore(@JvmField val clock: Clock, @JvmField val config: Config) {
    abstract fun database(): SQLiteDatabase

    /** Adds [count] events of [transportName] dropped for [reason]. */
    abstract fun recordDropped(count: Int, transportName: String, reason: DropReason)

    abstract fun runInTransaction(query: StoreQuery): Any?

    fun interface Clock {
        fun time(): Long
    }

    class Config(@JvmField val maxAgeMs: Long)

    companion object {
        /** Applies the function to the cursor, then closes it. */
        @JvmStatic
        fun withCursor(cursor: Cursor, function: CursorFunction): Any? = cursor.use { function.apply(it) }
    }
}
