package app.callback

import ads2.EventReporter
import app.caller.RequestCaller
import app.http2.HttpResponse
import io.sentry.config.a_2

/** The answer of one tracker request of [reporter]: nothing is done with it; a failure is logged. */
class EventReportCallback(val reporter: EventReporter) : RequestCaller.Callback {
    override fun onResponse(caller: RequestCaller, response: HttpResponse) {
        if (!response.isSuccessful()) {
            a_2.h0("EventReporter", "Failed to report event: ${response.statusCode}")
        }
    }

    override fun onFailure(caller: RequestCaller, e: Exception) {
        a_2.h0("EventReporter", "Failed to report event: ${e.message}")
    }
}
