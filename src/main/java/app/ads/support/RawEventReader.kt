/*
 * Pages through the raw_events rows of one app id in rowid order, at most 1000 per readEvents()
 * call. The highest rowid seen is kept in lastRowId, so each call resumes after the previous one.
 * The constructor chooses the starting point, and each row's data blob is parsed, then given the
 * name and timestamp columns.
 */
package app.ads.support

import android.database.Cursor
import android.database.sqlite.SQLiteException
import app.tasks.Preconditions
import com.google.android.gms.internal.measurement.Y0_2
import com.google.android.gms.internal.measurement.Z0_2
import java.io.IOException
import java.util.ArrayList
import java.util.Collections

/**
 * The measurement role: the constructor decides the field types, a WindowHostImpl and an app id
 * String. (The VAST loading role that a third constructor gave it is vast.VastLoader.)
 */
class RawEventReader {

	/**
	 * Holds the WindowHostImpl; readEvents() casts it back to that type.
	 */
	var store: Any? = null
	val appId: Any?
	var lastRowId = 0L

	constructor(host: WindowHostImpl, appId: String) : super() {
		store = host
		Preconditions.checkNotEmpty(appId)
		this.appId = appId
		// -1 lies below any positive rowid, so the first read starts from the lowest row.
		this.lastRowId = -1L
	}

	constructor(host: WindowHostImpl, appId: String, lastRowId: Long) : super() {
		store = host
		Preconditions.checkNotEmpty(appId)
		this.appId = appId
		// The third argument is compared against timestamp, not rowid. For rows (rowid 5, ts 100)
		// and (rowid 6, ts 200) with argument 150, lastRowId becomes 5 and reading starts at rowid
		// 6. If no row is earlier, it falls back to -1.
		this.lastRowId = host.queryLong(
			"select rowid from raw_events where app_id = ? and timestamp < ? order by rowid desc limit 1",
			arrayOf(appId, lastRowId.toString()), -1L
		)
	}

	fun readEvents(): List<RawEventRow> {
		val host = store as WindowHostImpl

		val events = ArrayList<RawEventRow>()
		var result: List<RawEventRow> = events

		val id = appId as String
		val selectionArgs = arrayOfNulls<String>(2)
		selectionArgs[0] = id
		selectionArgs[1] = lastRowId.toString()
		var cursor: Cursor? = null

		try {
			// Results are ordered by rowid with a limit of 1000, so a larger backlog needs
			// repeated calls.
			cursor = host.database().query(
				"raw_events",
				arrayOf("rowid", "name", "timestamp", "metadata_fingerprint", "data", "realtime"),
				"app_id = ? and rowid > ?",
				selectionArgs,
				null as String?,
				null as String?,
				"rowid",
				"1000"
			)
			if (cursor!!.moveToFirst()) {
				do {
					val rowId = cursor!!.getLong(0)
					val fingerprint = cursor!!.getLong(3)
					val realtime = cursor!!.getLong(5) == 1L
					val data = cursor!!.getBlob(4)

					// lastRowId advances before the blob is parsed, so a row that fails to merge
					// is still skipped on later calls.
					if (rowId > lastRowId) {
						lastRowId = rowId
					}

					val builder = try {
						MeasurementUtils.mergeFromBytes(Z0_2.u(), data) as Y0_2
					} catch (e: IOException) {
						val logger = (host.service as MeasurementService).logger
						MeasurementService.checkInitialized(logger)
						logger.errorLog.log("Data loss. Failed to merge raw event. appId", MeasurementLogger.wrapId(id), e)
						// In a do-while, continue jumps to moveToNext(), so the bad row is logged
						// and dropped while the loop goes on.
						continue
					}

					// A null name column is stored as an empty name rather than failing.
					val name = cursor!!.getString(1) ?: ""
					builder.g()
					Z0_2.C(builder.b as Z0_2, name)
					val timestamp = cursor!!.getLong(2)
					builder.g()
					Z0_2.F(timestamp, builder.b as Z0_2)

					events.add(RawEventRow(rowId, fingerprint, realtime, builder.e() as Z0_2))
				} while (cursor!!.moveToNext())
			} else {
				result = Collections.emptyList()
			}
		} catch (e: SQLiteException) {
			val logger = (host.service as MeasurementService).logger
			MeasurementService.checkInitialized(logger)
			logger.errorLog.log("Data loss. Error querying raw events batch. appId", MeasurementLogger.wrapId(id), e)
		} finally {
			cursor?.close()
		}
		return result
	}
}
