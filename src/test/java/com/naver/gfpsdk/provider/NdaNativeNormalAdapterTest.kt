/*
 * Builds an NDA native-normal adapter by hand from the ad JSON that the StandInServer serves. The
 * JSON is parsed into an Ad, and the eventTracking block of its first entry is parsed into
 * trackers for the EventReporter. After requestAd, the test waits for either listener callback,
 * then for the image fetch and for the ack tracker request.
 */
package com.naver.gfpsdk.provider

import ad.render.AdMuteFeedbackRequest
import ad.view.AdRequestConfig2
import ad.view.AdUnitConfig
import ad.view.VideoAdOptions
import ads2.EventReporter
import ads2.EventTrackerMap
import ads2.GfpNativeVideoOptions
import android.app.Activity
import android.os.Bundle
import app.adapter.NativeAdMutableParam
import app.adapter.NativeAdapterListener
import app.common.EventTrackingParser
import app.events.DatabaseRefHolder
import codec.AdCodec
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import org.json.JSONObject
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.standInAds
import standin.StandInServer
import standin.idleUntil
import vast.ValueMapper

/** The stand-in's native-normal (image) ad loads through its adapter: its image fetched, its ack impression sent. */
@RunWith(RobolectricTestRunner::class)
class NdaNativeNormalAdapterTest {
    @Test
    fun loadsTheImageAdAndSendsItsAck() {
        val server = StandInServer.start()
        // The mute feedback URL is a static setting, so it is pointed at the server before the
        // adapter is built.
        AdMuteFeedbackRequest.feedbackUrl = "${server.url()}/admute/mute_fb.json"
        val json = standInAds(server, "nda-native-normal")
        val ad = AdCodec.toList<Ad>(json, ValueMapper.PARSE_AD_INFO)[0]
        // The trackers come from the raw JSON's first entry; the !! fails the test if parsing
        // returns null.
        val trackers = EventTrackingParser.parse(json.getJSONObject(0).getJSONObject("eventTracking"))!!.trackersByEvent
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val param = AdRequestConfig2(AdUnitConfig().apply { setAdUnitId("nda-native-normal") })
        val adapter = NdaNativeNormalAdapter(activity, param, ad, EventReporter(EventTrackerMap(), trackers, DatabaseRefHolder(null, 29)), Bundle())
        var loaded = false
        var error: GfpError? = null
        adapter.requestAd(NativeAdMutableParam(VideoAdOptions(GfpNativeVideoOptions()), null), object : NativeAdapterListener {
            override fun onAdLoaded() { loaded = true }
            override fun onLoadError(e: GfpError) { error = e }
        })
        // Either callback ends the wait, and assertNull then fails with the load error if there
        // was one.
        idleUntil { loaded || error != null }
        assertNull(error)
        idleUntil { server.requests().any { it.path == "/media/house.png" } }
        // A request whose query is null, or does not start with ad=native-normal, does not count
        // as the ack.
        idleUntil { server.requests().any { it.path == "/track/ack" && it.query?.startsWith("ad=native-normal") == true } }
    }
}
