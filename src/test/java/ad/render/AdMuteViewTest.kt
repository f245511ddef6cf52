package ad.render

import ad.view.AdOptions
import ad.view.AdRequestConfig2
import ad.view.AdResponseHolder
import ad.view.AdUnitConfig
import ads2.EventReporter
import ads2.EventTrackerMap
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import app.adapter.AdInitializationListener
import app.adapter.NativeSimpleAd
import app.adapter.NativeSimpleAdMutableParam
import app.adapter.SimpleAdapterListener
import app.events.DatabaseRefHolder
import codec.AdCodec
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.provider.NdaProviderConfiguration
import com.quavibex.secondhandstore.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.idleUntil
import vast.ValueMapper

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
        AdMuteFeedbackRequest.feedbackUrl = "${server.url()}/admute/mute_fb.json"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        NdaProviderConfiguration().initialize(activity, object : AdInitializationListener {})
        idleUntil { FetchQueue.fetched }
        assertEquals(listOf("1", "2", "3"), FetchQueue.reasons.map { it.code })

        val answer = javaClass.classLoader!!.getResource("standin/gfp/v1@u=nda-native-simple.json")!!.readText()
            .replace("\${standin}", server.url())
        val ad = AdCodec.toList<Ad>(JSONObject(answer).getJSONArray("ads"), ValueMapper.PARSE_AD_INFO)[0]
        val reporter = EventReporter(EventTrackerMap(), ad.eventTracking!!.trackersByEvent, DatabaseRefHolder(null, 29))
        val param = AdRequestConfig2(AdUnitConfig().apply { setAdUnitId("nda-native-simple") })
        val adapter = com.naver.gfpsdk.provider.NdaNativeSimpleAdapter(activity, param, ad, reporter, Bundle())
        var loaded: NativeSimpleAd? = null
        var muted = false
        adapter.requestAd(NativeSimpleAdMutableParam(AdOptions(GfpNativeSimpleAdOptions.Builder()), null), object : SimpleAdapterListener {
            override fun onAdLoaded(nativeSimpleAd: NativeSimpleAd) { loaded = nativeSimpleAd }
            override fun onAdMuted() { muted = true }
        })
        idleUntil { loaded != null }
        val layout = LayoutInflater.from(activity).inflate(R.layout.native_ad_naver_layout, null)
        val view = layout.findViewById<GfpNativeSimpleAdView>(R.id.gfp_native_simple_ad)!!
        view.setNativeSimpleAd(AdResponseHolder().apply { adResponse = loaded })
        idleUntil { view.additionalContainer.childCount > 0 }

        val muteView = view.additionalContainer.getChildAt(0) as AdMuteView
        (muteView.adChoicesContainer.getChildAt(0) as GfpAdChoicesView).performClick()
        assertEquals(AdMuteView.TYPE_CONFIRM_BLOCK, muteView.visibilityState)
        muteView.confirmPositiveButton.performClick()
        assertEquals(AdMuteView.TYPE_REASON, muteView.visibilityState)
        val reasons = muteView.feedbackItemViews
        assertEquals(listOf("Not interested in this ad", "Seen this ad too often", "Inappropriate ad"), reasons.map { it.text.toString() })
        (reasons[1] as TextView).performClick()
        assertEquals(AdMuteView.TYPE_BLOCK_TITLE, muteView.visibilityState)
        idleUntil { muted && server.requests().any { it.path == "/track/mute" && it.query == "ad=native-simple" } }
        idleUntil { server.requests().any { it.path == "/adchoice/mute" && it.query == "reason=2" } }
    }
}
