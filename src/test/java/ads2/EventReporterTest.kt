package ads2

import android.app.Activity
import android.os.Looper
import app.adapter.SimpleAdapterListener
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.idleUntil
import standin.showNativeSimpleAd

@RunWith(RobolectricTestRunner::class)
class EventReporterTest {
    // A native ad shown fires its attached and impression trackers (ack, rendered, viewable); a click on its
    // image fires its click trackers; each a GET to the tracker's URL.
    @Test
    fun shownAndClickedAdFiresItsTrackers() {
        val server = StandInServer.start()
        ad.render.AdMuteFeedbackRequest.feedbackUrl = "${server.url()}/admute/mute_fb.json"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val before = server.requests().size
        var impressions = 0
        var clicks = 0
        val view = showNativeSimpleAd(activity, server, object : SimpleAdapterListener {
            override fun onAdImpression() { impressions++ }
            override fun onAdClicked() { clicks++ }
        })
        fun fired(path: String) = server.requests().drop(before).any { it.path == path && it.query == "ad=native-simple" }
        // Time passes with the view in sight (a viewable impression wants it seen a while).
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            listOf("/track/attached", "/track/ack", "/track/imp", "/track/vimp").all(::fired) && impressions == 1
        }

        view.mediaView.performClick()
        idleUntil { fired("/track/click") && clicks == 1 }

        // An ad half in sight has shown its first pixel: its rendered impression goes out.
        val shown = server.requests().size
        showNativeSimpleAd(activity, server, object : SimpleAdapterListener {})
            .addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> v.translationY = -v.height / 2f }
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            server.requests().drop(shown).any { it.path == "/track/imp" }
        }
    }
}
