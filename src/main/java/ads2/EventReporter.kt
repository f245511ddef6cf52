/*
 * Sends tracking requests for ad lifecycle events. Each report method turns its
 * EventReporterQueries into a map and passes it, along with a TrackingEvent, to reportEvent.
 * reportEvent walks the primary tracker list for that event and then the secondary one, handing
 * each list to reportTrackers.
 */
package ads2

import android.net.Uri
import app.caller.RequestCaller
import app.callback.EventReportCallback
import app.events.DatabaseRefHolder
import app.http2.HttpUrlBuilder
import app.network.RequestBuilder
import app.tasks.Preconditions
import com.google.android.gms.internal.measurement.e2_2
import com.naver.gfpsdk.internal.EventReporterQueries
import io.sentry.config.a_2

class EventReporter(
    val primaryTrackers: EventTrackerMap,
    val secondaryTrackers: EventTrackerMap,
    val analytics: DatabaseRefHolder
) {

  fun reportAttached(queries: EventReporterQueries) {
    reportEvent(TrackingEvent.ATTACHED, queries.toQueryMap())
  }

  fun reportRenderedImpression(queries: EventReporterQueries) {
    reportEvent(TrackingEvent.RENDERED_IMPRESSION, queries.toQueryMap())
  }

  fun reportViewableImpression(queries: EventReporterQueries) {
    reportEvent(TrackingEvent.VIEWABLE_IMPRESSION, queries.toQueryMap())
  }

  fun reportAckImpression(queries: EventReporterQueries) {
    reportEvent(TrackingEvent.ACK_IMPRESSION, queries.toQueryMap())
  }

  fun reportClicked(queries: EventReporterQueries) {
    reportEvent(TrackingEvent.CLICKED, queries.toQueryMap())
  }

  fun reportLoadError(queries: EventReporterQueries) {
    reportEvent(TrackingEvent.LOAD_ERROR, queries.toQueryMap())
  }

  fun reportStartError(queries: EventReporterQueries) {
    reportEvent(TrackingEvent.START_ERROR, queries.toQueryMap())
  }

  // Only the primary trackers get the queries appended.
  fun reportEvent(trackingEvent: TrackingEvent, queries: Map<String, Any?>) {
    // toList takes a snapshot of each list, and an event missing from a map gives an empty list,
    // which sends nothing.
    reportTrackers((primaryTrackers[trackingEvent] ?: ArrayList()).toList(), queries)
    reportTrackers((secondaryTrackers[trackingEvent] ?: ArrayList()).toList(), null)
  }

  // Sends one request per tracker to its URL, with the postfix and queries added.
  fun reportTrackers(trackers: List<AdController?>?, queries: Map<String, Any?>?) {
    if (trackers == null) {
      return
    }
    for (tracker in trackers) {
      // Null trackers, and trackers that are both ready and visible, are skipped without a
      // request.
      if (tracker == null || (tracker.isReady && tracker.isVisible)) {
        continue
      }
      // close runs before the URL check, so a tracker with a blank URL is still closed but sends
      // nothing.
      tracker.close()
      val uri = tracker.adType.takeUnless { it.isBlank() }
      val postfix = tracker.adId

      if (uri == null) {
        a_2.h0("G", "Uri is blank.")
        continue
      }

      val urlBuilder = e2_2.k(uri)
      // A null or blank postfix adds no path segment.
      postfix?.takeUnless { it.isBlank() }?.let { urlBuilder.addPathSegments(it) }
      if (queries != null && queries.isNotEmpty()) {
        // With the invalid sentinel, the queries are dropped and only logged; the request below is
        // still built from this builder's string.
        if (urlBuilder === HttpUrlBuilder.INVALID_BUILDER) {
          a_2.m("e", "Invalid HttpUrlBuilder.")
        } else {
          Preconditions.checkNotNull(urlBuilder.encodedQueryParameters)
          for ((key, value) in queries) {
            urlBuilder.addQueryParameter(value, key)
          }
        }
      }

      val requestBuilder = RequestBuilder()
      val trackingUri = Uri.parse(urlBuilder.toString())
      Preconditions.checkNotNull(trackingUri)
      requestBuilder.uri = trackingUri
      requestBuilder.method = 1
      requestBuilder.headers("User-Agent" to e2_2.m())
      // Each tracker gets its own request, and the callback is given this reporter.
      RequestCaller.create(requestBuilder.build()).enqueue(EventReportCallback(this))
    }
  }
}
