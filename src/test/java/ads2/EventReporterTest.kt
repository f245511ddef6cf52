package ads2

import app.common.EventTrackingParser
import app.events.DatabaseRefHolder
import com.naver.gfpsdk.internal.EventReporterQueries
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.idleUntil

@RunWith(RobolectricTestRunner::class)
class EventReporterTest {
    // A reported click sends the ad's click tracker (from its ad-call answer) as a GET to its URL.
    @Test
    fun clickFiresTheAdsClickTracker() {
        val server = StandInServer.start()
        val answer = javaClass.classLoader!!.getResource("standin/gfp/v1@u=nda-banner.json")!!.readText()
            .replace("\${standin}", server.url())
        val ad = JSONObject(answer).getJSONArray("ads").getJSONObject(0)
        val tracking = EventTrackingParser.parse(ad.getJSONObject("eventTracking"))!!

        EventReporter(EventTrackerMap(), tracking.trackersByEvent, DatabaseRefHolder(null, 29))
            .reportClicked(EventReporterQueries(AdFormat.BANNER, null, null, null, null, null, null, null))
        idleUntil { server.requests().any { it.path == "/track/click" && it.query?.startsWith("ad=banner") == true } }
    }
}
