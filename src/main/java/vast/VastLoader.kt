/*
 * Loads a VAST document, parses it into a VastImpl and reports a failed load to its Error URLs.
 * loadVast requests the URI and hands the response body to parseVast, which sets up a pull parser
 * on the root element and passes it to parseConfigXml. A failure while fetching becomes a
 * VideoAdLoadError with code 4, and one while parsing gets code 2. reportError reads store, the
 * request's listener, to pass the error message on.
 */
package vast

import android.net.Uri
import android.os.SystemClock
import org.xmlpull.v1.XmlPullParser
import xml.XmlUtils
import ads.media.PreOptimizationOptions
import app.http2.HttpRequest
import app.http2.HttpResponse
import app.tasks.Preconditions as ArgumentChecks
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.video.VideoAdLoadError
import loader.ResourceLoader as ErrorCallback
import java.io.ByteArrayInputStream
import org.xmlpull.v1.XmlPullParserFactory
import callback.CallbackHolder as AppInfo2
import tracking.EndpointConfig

/**
 * The VAST loading role that app.ads.support.RawEventReader also played: loads (loadVast) and
 * parses (parseVast) VAST documents and reports errors to their Error URLs (reportError). It is
 * made with the play options, kept in appId; store holds the listener of the request.
 */
class VastLoader {

	/**
	 * Backs requestState; reportError casts it to the callback holder, so only that type or null
	 * may be set.
	 */
	var store: Any? = null
	val appId: Any?
	var lastRowId = 0L

	/** The listener of the request being resolved (AdLoadCallable sets it). */
	var requestState: Any?
		get() = store
		set(value) {
			store = value
		}

	/** What processes each resolved ad, when one is set. */
	var adProcessor: Any? = null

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

			// runCatching also catches the argument checks below, so any throw becomes one load
			// error with code 4 that carries the cause.
			val result = runCatching {
				val headers = HttpHeaders()
				val connectTimeoutMillis = 10000
				val callTimeoutMillis = 0
				ArgumentChecks.checkGreaterThanZero(connectTimeoutMillis, "ConnectTimeoutMillis must be greater than 0.")
				ArgumentChecks.checkGreaterThanZero(10000, "ReadTimeoutMillis must be greater than 0.")
				// The call timeout is 0 here, so this check passes; a negative value would be
				// reported as a load error.
				if (callTimeoutMillis.compareTo(0) < 0) throw IllegalArgumentException("CallTimeoutMillis must be greater that or equal to 0.")
				val properties = HttpRequestProperties(finalUri, 1, headers, null, 10000, 10000, false, false)
				val request = HttpRequest(properties)

				val response = com.google.android.gms.internal.measurement.F1_2.s(request, timeout)
				SystemClock.uptimeMillis()
				response
			}

			result.exceptionOrNull()?.let {
				throw VideoAdLoadError(
					4,
					it.message,
					it
				)
			}

			// getOrThrow cannot throw here, since any failure was rethrown above.
			return parseVast(HttpResponse.bodyAsString(result.getOrThrow() as HttpResponse))
		}

		@JvmStatic
		@Throws(VideoAdLoadError::class)
		fun parseVast(xml: String): VastImpl {
			val result = runCatching {
				val parser = ByteArrayInputStream(xml.toByteArray(Charsets.UTF_8)).use { stream ->
					val pullParser = XmlPullParserFactory.newInstance().newPullParser()
					// With namespaces off, tag names such as "Error" and "Ad" are matched exactly
					// as written, prefix included.
					pullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false)
					pullParser.setInput(stream, null)
					// Moves to the root element, where parseConfigXml reads the version attribute.
					pullParser.nextTag()
					pullParser
				}
				parseConfigXml(parser)
			}
			result.exceptionOrNull()?.let {
				throw VideoAdLoadError(2, it.message, it)
			}

			return result.getOrThrow()
		}

	    @Suppress("UNCHECKED_CAST")
	    @JvmStatic
	    fun parseConfigXml(parser: XmlPullParser): VastImpl {
	        val errors = ArrayList<String>()
	        val ads = ArrayList<AdImpl>()
	        val version = XmlUtils.readAttribute(parser, "version")

	        // Error children are collected into errors and Ad children into ads.
	        val elementHandlers =
	            arrayOf(
	                Pair("Error",
	                    VastTagHandler(errors as MutableList<Any>, parser, 21)
	                ),
	                Pair("Ad",
	                    VastTagHandler(ads as MutableList<Any>, parser, 22)
	                )
	            )


	        XmlUtils.parseChildren(parser, elementHandlers)

	        return VastImpl(version, errors, ads)
	    }
	}

	fun reportError(error: VideoAdLoadError, errorUrls: List<*>?, extensions: List<Any?>?) {
		// The code sent is error.errorCode after that mapping, as a string.
		val errorCode = com.google.android.exoplayer2.b_2.a(error.errorCode).toString()
		// The Error URLs are sent with their [ERRORCODE] filled in.
		EndpointConfig.send(errorUrls, mapOf("ERRORCODE" to errorCode))

		(store as AppInfo2?)?.let {
			// A null message falls back to a fixed text, so the listener always gets one.
			var message = error.message
			if (message == null) message = "Failed to parse ResolvedVast."
			val callback = it.first
			(callback as ErrorCallback).fail(message)
		}
	}

}
