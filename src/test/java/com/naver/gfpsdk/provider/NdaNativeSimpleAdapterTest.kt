/*
 * Connects an NdaNativeSimpleAdapter through AdapterBannerListener and UnifiedAdLoader to the
 * listeners set on a UnifiedAdApi, and waits for either the NativeSimpleAd or an error. The loaded
 * ad is then bound into the view from the layout. The image request is checked only after the
 * media view has a child, so the check does not race the fetch. A tap on the image is then
 * followed to the click callback and to the activity that is started.
 */
package com.naver.gfpsdk.provider

import ad.render.AdMuteFeedbackRequest
import ad.view.AdCallInfo
import ad.view.AdListener
import ad.view.AdOptions
import ad.view.AdRequestConfig2
import ad.view.AdResponseHolder
import ad.view.AdSize2
import ad.view.AdUnitConfig
import ad.view.AdapterBannerListener
import ad.view.NativeSimpleAd
import ad.view.NativeSimpleAdListener
import ad.view.UnifiedAdLoader
import ads2.EventReporter
import ads2.EventTrackerMap
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import api.UnifiedAdApi
import app.adapter.NativeSimpleAdMutableParam
import app.events.DatabaseRefHolder
import codec.AdCodec
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.internal.Ad
import com.quavibex.secondhandstore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.standInAds
import standin.StandInServer
import standin.idleUntil
import vast.ValueMapper

/**
 * The stand-in's native-simple ad (as the ad call parses it) through its adapter and the unified loader's
 * adapter listener to the loader's listeners, bound into GfpNativeSimpleAdView of native_ad_naver_layout.
 */
@RunWith(RobolectricTestRunner::class)
class NdaNativeSimpleAdapterTest {
    @Test
    fun loadsAndBindsIntoTheNativeSimpleView() {
        val server = StandInServer.start()
        // The mute feedback URL is a static setting, so it is set before any ad object is built.
        AdMuteFeedbackRequest.feedbackUrl = "${server.url()}/admute/mute_fb.json"
        val ad = AdCodec.toList<Ad>(standInAds(server, "nda-native-simple"), ValueMapper.PARSE_AD_INFO)[0]
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val param = AdRequestConfig2(AdUnitConfig().apply { setAdUnitId("nda-native-simple") })
        var loaded: NativeSimpleAd? = null
        var error: GfpError? = null
        var clicked = false
        // Only the loaded ad, the click and the error are recorded; the other callbacks are left
        // empty.
        val api = UnifiedAdApi(activity, param).apply {
            nativeSimpleAdListener = NativeSimpleAdListener { loaded = it }
            adListener = object : AdListener() {
                override fun onAdClicked() { clicked = true }
                override fun onAdImpression() {}
                override fun onAdMuted() {}
                override fun onAdMetaChanged(info: Map<*, *>?) {}
                override fun onAdSizeChanged(size: AdSize2?) {}
                override fun onError(e: GfpError, info: AdCallInfo?) { error = e }
            }
        }
        // The reporter gets two empty tracker maps, so this test checks no tracker requests.
        val adapter = NdaNativeSimpleAdapter(activity, param, ad, EventReporter(EventTrackerMap(), EventTrackerMap(), DatabaseRefHolder(null, 29)), Bundle())
        // requestAd with the loader is what starts the load; the results reach the listeners set
        // on api above.
        AdapterBannerListener(adapter, NativeSimpleAdMutableParam(AdOptions(GfpNativeSimpleAdOptions.Builder()), null), AdResponseHolder(), 2)
            .requestAd(UnifiedAdLoader(activity, param, api))
        // Whichever listener fires first ends the wait, and assertNull then shows any load error.
        idleUntil { loaded != null || error != null }
        assertNull(error)

        // The layout is inflated without a parent only to reach its GfpNativeSimpleAdView.
        val view = LayoutInflater.from(activity).inflate(R.layout.native_ad_naver_layout, null)
            .findViewById<GfpNativeSimpleAdView>(R.id.gfp_native_simple_ad)!!
        view.setNativeSimpleAd(loaded!!)
        // Binding starts the media load, and the image view appears as a child once the load is
        // done; waiting on it keeps the request check below from racing.
        idleUntil { view.mediaView.childCount > 0 }
        assertTrue(server.requests().any { it.path == "/media/house.png" })

        // A tap on the image opens the ad's landing page and reaches the loader's listener as a click.
        view.mediaView.performClick()
        // Both the click flag and the started activity are checked right after performClick, with
        // no idling, so the click path must complete synchronously.
        assertTrue(clicked)
        assertEquals("${server.url()}/landing.html", shadowOf(activity).nextStartedActivity.dataString)
    }
}
