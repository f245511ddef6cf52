/*
 * Tests NativeAdLoader for three ads. A filled unit returns ads 101, 102 and 103, and the second
 * ad's video creative carries texts from the Covi load. A no-fill unit errors with EMPTY_RESPONSE.
 * Clicking the bound media view must fire impressed, clicked, participated, reward-requested and
 * rewarded events in that order. It must also open the landing URL and send the click, impression,
 * participation and reward requests.
 */
package com.zenvitec.selberen.benefit.presentation.nativead

import adloader.VastAdLoader
import android.app.Activity
import android.content.Intent
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.core.models.CreativeVideoSdkCovi
import com.zenvitec.selberen.benefit.presentation.media.MediaView
import com.zenvitec.selberen.benefit.presentation.reward.RewardResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.idleUntil

@RunWith(RobolectricTestRunner::class)
class NativeAdLoaderTest {
    /**
     * Each test method runs on a new instance, so each gets its own server and request log.
     */
    private val server = StandInServer.start()

    @Before
    fun pointAtStandIn() {
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        VastAdLoader.configUrl = server.url() + "/covi/config.covi"
        VastAdLoader.vastUrl = server.url() + "/covi/vast"
    }

    @Test
    fun loadsTheUnitsAdsAndANoFillUnitGivesTheError() {
        // The first emitted value is the whole list of loaded ads.
        val ads = load("standin-unit").values()[0]
        assertEquals(listOf(101L, 102L, 103L), ads.map { it.id })
        assertTrue(server.requests().any { it.path == "/benefit/api/v3/ads" && "unit_id=standin-unit" in it.query })
        // The Covi video creative was loaded through the Covi SDK and took its texts.
        val covi = ads[1].ad.creative as CreativeVideoSdkCovi
        assertEquals("Covi stand-in title", covi.title)
        // Only the key's length, 32, is checked, not its contents.
        assertTrue(covi.videoAdKey!!.length == 32)

        // A no-fill unit emits no value, only an error that is an AdError.
        val error = load("standin-nofill-unit").errors()[0] as AdError
        assertEquals(AdError.AdErrorType.EMPTY_RESPONSE, error.adErrorType)
    }

    @Test
    fun aClickOnTheBoundViewFiresTheClickAndParticipationEndsInTheReward() {
        val nativeAd = load("standin-unit").values()[0][0]
        val events = ArrayList<String>()
        // The listener records event names in arrival order, so the assertion below checks both
        // the set of events and their order.
        nativeAd.addNativeAdEventListener(object : NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) { events += "impressed" }
            override fun onClicked(nativeAd: NativeAd) { events += "clicked" }
            override fun onRewardRequested(nativeAd: NativeAd) { events += "rewardRequested" }
            override fun onRewarded(nativeAd: NativeAd, nativeAdRewardResult: RewardResult) { events += "rewarded:$nativeAdRewardResult" }
            override fun onParticipated(nativeAd: NativeAd) { events += "participated" }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = NativeAdView(activity)
        val media = MediaView(activity)
        view.addView(media)
        // The view is bound before it is attached to the activity.
        NativeAdViewBinder.Builder(view, media).build().bind(nativeAd)
        activity.setContentView(view)

        media.performClick()
        // The reward arrives last, so waiting for it covers the earlier events.
        idleUntil { "rewarded:SUCCESS" in events }
        assertEquals(listOf("impressed", "clicked", "participated", "rewardRequested", "rewarded:SUCCESS"), events)
        assertTrue(nativeAd.isClicked && nativeAd.isParticipated && nativeAd.isRewarded)
        // The landing page is started from the application, not the activity, so it is read from
        // the application's shadow.
        val landing = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, landing.action)
        assertEquals(server.url() + "/landing/101.html", landing.dataString)
        // Click tracking is sent in the background, so the test waits for it. The impression check
        // on the next line needs no wait because by then the reward has already arrived.
        idleUntil { server.requests().any { it.path == "/benefit/track/click" && it.query == "ad=101" } }
        assertTrue(server.requests().any { it.path == "/benefit/track/impression" && it.query == "ad=101" })
        // Participation and reward requests carry the ad id in the request body, not in the query.
        assertTrue(server.requests().any { it.path == "/benefit/api/v3/participations" && "ad_id=101" in it.body })
        assertTrue(server.requests().any { it.path == "/benefit/api/v3/rewards" && "ad_id=101" in it.body })
    }

    /**
     * Asks for three ads and waits for a value or an error. The observer is returned so callers
     * can read either one.
     */
    private fun load(unitId: String) =
        NativeAdLoader(unitId).loadAds(NativeAdLoaderParams.Builder().count(3).build()).test().also { observer ->
            idleUntil { observer.valueCount() + observer.errorCount() > 0 }
        }
}
