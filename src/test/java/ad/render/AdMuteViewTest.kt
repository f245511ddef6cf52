/*
 * Drives a native simple ad's mute flow end to end under Robolectric. The feedback URL is pointed
 * at the test server before the provider initializes, so the reason list is fetched into
 * FetchQueue first. Then the ad is shown, its ad-choices icon clicked, the block confirmed and a
 * reason picked. Each state assertion checks one step of the overlay's TYPE_CONFIRM_BLOCK,
 * TYPE_REASON and TYPE_BLOCK_TITLE sequence.
 */
package ad.render

import android.app.Activity
import app.adapter.AdInitializationListener
import app.adapter.SimpleAdapterListener
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.provider.NdaProviderConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.idleUntil
import standin.showNativeSimpleAd

/**
 * The native simple ad's mute overlay: the feedback list fetched from its URL setting (the stand-in's
 * admute/mute_fb.json) gives the reason buttons; a reason picked sends the ad's mute URL with its code,
 * fires the ad's mute trackers and tells the listener.
 */
@RunWith(RobolectricTestRunner::class)
class AdMuteViewTest {
    @Test
    fun muteWithAReasonSendsItAndTellsTheListener() {
        val server = StandInServer.start()
        // Set before initialize so that the feedback fetch it starts goes to this server.
        AdMuteFeedbackRequest.feedbackUrl = "${server.url()}/admute/mute_fb.json"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        NdaProviderConfiguration().initialize(activity, object : AdInitializationListener {})
        // The fetch is asynchronous, so its completion is polled before the codes are read.
        idleUntil { FetchQueue.fetched }
        assertEquals(listOf("1", "2", "3"), FetchQueue.reasons.map { it.code })

        var muted = false
        val view = showNativeSimpleAd(activity, server, object : SimpleAdapterListener {
            override fun onAdMuted() { muted = true }
        })
        // The mute overlay is added to additionalContainer only after the ad renders, so its first
        // child is awaited.
        idleUntil { view.additionalContainer.childCount > 0 }
        val muteView = view.additionalContainer.getChildAt(0) as AdMuteView
        (muteView.adChoicesContainer.getChildAt(0) as GfpAdChoicesView).performClick()
        assertEquals(AdMuteView.TYPE_CONFIRM_BLOCK, muteView.visibilityState)
        muteView.confirmPositiveButton.performClick()
        assertEquals(AdMuteView.TYPE_REASON, muteView.visibilityState)
        val reasons = muteView.feedbackItemViews
        assertEquals(listOf("Not interested in this ad", "Seen this ad too often", "Inappropriate ad"), reasons.map { it.text.toString() })
        // Index 1 is "Seen this ad too often", which matches code "2" at the same index in
        // FetchQueue.reasons; that is why the request below carries reason=2.
        reasons[1].performClick()
        assertEquals(AdMuteView.TYPE_BLOCK_TITLE, muteView.visibilityState)
        // The tracker request and the listener callback arrive asynchronously, so both are polled
        // together instead of being asserted right after the click.
        idleUntil { muted && server.requests().any { it.path == "/track/mute" && it.query == "ad=native-simple" } }
        idleUntil { server.requests().any { it.path == "/adchoice/mute" && it.query == "reason=2" } }
    }
}
