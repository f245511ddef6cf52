package app.ads.support

import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.SystemClock
import ads.AdUtils
import ads.media.PreOptimizationOptions
import app.http2.HttpRequest
import app.http2.HttpResponse
import app.tasks.Preconditions
import com.google.android.gms.internal.measurement.Y0_2
import com.google.android.gms.internal.measurement.Z0_2
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.video.VideoAdLoadError
import tracking.EndpointConfig
import handlers.ErrorCallback
import reporting.AppInfo2
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import org.xmlpull.v1.XmlPullParserFactory
import validation.ArgumentChecks
import vast.VastImpl

/**
 * The constructor decides the field types. The first two store a WindowHostImpl and an app id
 * String. The third leaves store null and puts the options in appId.
 */
class RawEventReader {

	var store: Any? = null
	val appId: Any?
	var lastRowId = 0L

	constructor(host: WindowHostImpl, appId: String) : super() {
		store = host
		Preconditions.checkNotEmpty(appId)
		this.appId = appId
		// With -1, every non-negative rowid passes the rowid > ? filter in readEvents.
		this.lastRowId = -1L
	}

	constructor(host: WindowHostImpl, appId: String, lastRowId: Long) : super() {
		store = host
		Preconditions.checkNotEmpty(appId)
		this.appId = appId
		// The third argument is compared with timestamp. Reading then starts after the newest row
		// older than it, with -1 passed as the default.
		this.lastRowId = host.queryLong(
			"select rowid from raw_events where app_id = ? and timestamp < ? order by rowid desc limit 1",
			arrayOf(appId, lastRowId.toString()), -1L
		)
	}

	constructor(options: PreOptimizationOptions) {
		lastRowId = 0L
		appId = options
	}

	companion object {
		@JvmStatic
		@Throws(VideoAdLoadError::class)
		fun loadVast(timeout: Long, mode: Int, uri: Uri): VastImpl {
			val uriString = uri.toString()
			val finalUri = Uri.parse(uriString)
			SystemClock.uptimeMillis()

			val result = runCatching {
				val headers = HttpHeaders()
				val connectTimeoutMillis = 10000
				val callTimeoutMillis = 0
				ArgumentChecks.requirePositive(connectTimeoutMillis, "ConnectTimeoutMillis must be greater than 0.")
				ArgumentChecks.requirePositive(10000, "ReadTimeoutMillis must be greater than 0.")
				if (callTimeoutMillis.compareTo(0) < 0) throw IllegalArgumentException("CallTimeoutMillis must be greater that or equal to 0.")
				val properties = HttpRequestProperties(finalUri, 1, headers, null, 10000, 10000, false, false)
				val request = HttpRequest(properties)

				val response = com.google.android.gms.internal.measurement.F1_2.s(request, timeout)
				SystemClock.uptimeMillis()
				response
			}

			// Any request failure is rethrown as VideoAdLoadError code 4. Parse failures below use
			// code 2.
			result.exceptionOrNull()?.let {
				throw VideoAdLoadError(
					4,
					it.message,
					it
				)
			}

			return parseVast(HttpResponse.readBody(result.getOrThrow() as HttpResponse))
		}

		@JvmStatic
		@Throws(VideoAdLoadError::class)
		fun parseVast(xml: String): VastImpl {
			val result = runCatching {
				val parser = ByteArrayInputStream(xml.toByteArray(Charsets.UTF_8)).use { stream ->
					val pullParser = XmlPullParserFactory.newInstance().newPullParser()
					pullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false)
					// Closing a ByteArrayInputStream has no effect, so the parser can still read
					// after use returns.
					pullParser.setInput(stream, null)
					pullParser.nextTag()
					pullParser
				}
				AdUtils.parseConfigXml(parser)
			}
			result.exceptionOrNull()?.let {
				throw VideoAdLoadError(2, it.message, it)
			}

			return result.getOrThrow()
		}
	}

	fun reportError(error: VideoAdLoadError, errorUrls: ArrayList<Any?>?, extensions: List<Any?>?) {
		val errorCode = com.google.android.exoplayer2.b_2.a(error.b).toString()
		// Adds an ERRORCODE entry to the error URLs.
		EndpointConfig.send(errorUrls, mapOf("ERRORCODE" to errorCode))

		(store as AppInfo2?)?.let {
			var message = error.message
			if (message == null) message = "Failed to parse ResolvedVast."
			val callback = it.callback
			(callback as ErrorCallback).onFailure(message)
		}
	}

	/**
	 * Reads at most 1000 rows past lastRowId in rowid order and advances lastRowId. Repeated calls
	 * therefore page through the table.
	 */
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

					// lastRowId advances before the blob is merged, so a row that fails to merge
					// is skipped for good.
					if (rowId > lastRowId) {
						lastRowId = rowId
					}

					val builder = try {
						MeasurementUtils.mergeFromBytes(Z0_2.u(), data) as Y0_2
					} catch (e: IOException) {
						val logger = (host.service as MeasurementService).logger
						MeasurementService.checkInitialized(logger)
						logger.errorLog.log("Data loss. Failed to merge raw event. appId", MeasurementLogger.wrapId(id), e)
						// In a do-while, continue jumps to moveToNext, so the remaining rows are
						// still read.
						continue
					}

					// A null name is stored as an empty string.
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
			// Rows collected before the failure are still returned, since result still refers to
			// events.
			val logger = (host.service as MeasurementService).logger
			MeasurementService.checkInitialized(logger)
			logger.errorLog.log("Data loss. Error querying raw events batch. appId", MeasurementLogger.wrapId(id), e)
		} finally {
			cursor?.close()
		}
		return result
	}
}
