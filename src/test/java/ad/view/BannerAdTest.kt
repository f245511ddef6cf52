/*
 * Loads BannerAd against the test server and checks both outcomes of the ad call: a filled banner
 * and a no-fill error. The server starts and Hosts.base is pointed at it in a field initializer,
 * so every request of each test goes there. load builds the banner, attaches a listener that
 * records loaded or the error, puts the banner in the activity and starts loading. The WebView is
 * reached through adLoader, the current handler slot and its adapter's ad view.
 */
package ad.view

import android.app.Activity
import app.adapter.BannerAdAdapter
import android.view.ViewGroup
import android.webkit.WebView
import com.naver.gfpsdk.GfpError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.idleUntil

@RunWith(RobolectricTestRunner::class)
class BannerAdTest {
    /**
     * Hosts.base ends with "/" so paths such as gfp/v1 join onto it.
     */
    private val server = StandInServer.start().also { hosts.Hosts.base = "${it.url()}/" }
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var loaded = false
    private var error: GfpError? = null

    private fun load(unit: String) = BannerAd(activity, AdRequestConfig2(AdUnitConfig().apply { setAdUnitId(unit) })).apply {
        setAdListener(object : AdViewListener() {
            override fun onAdClicked(adView: BannerAdContainer) {}
            override fun onAdImpression(adView: BannerAdContainer) {}
            override fun onAdMuted(adView: BannerAdContainer) {}
            override fun onAdMetaChanged(adView: BannerAdContainer, meta: Map<*, *>) {}
            override fun onAdLoaded(adView: BannerAdContainer) { loaded = true }
            override fun onAdSizeChanged(adView: BannerAdContainer) {}
            override fun onError(adView: BannerAdContainer, error: GfpError) { this@BannerAdTest.error = error }
        })
        activity.setContentView(this)
        loadAd()
    }

    // The ad call (GET gfp/v1 for the unit) picks the NDA banner adapter, which shows the template filled with adm.
    @Test
    fun loadsTheNdaBannerIntoItsWebView() {
        val banner = load("nda-banner")
        var web: WebView? = null
        // Polls until the adapter's view holds a WebView at index 0. An error also ends the wait,
        // so a failed call shows up in the assertion below instead of in polling.
        idleUntil { web = ((banner.adLoader?.handlerSlot?.current?.adapter as BannerAdAdapter?)?.getAdView() as ViewGroup?)?.getChildAt(0) as WebView?; web != null || error != null }
        assertEquals(null, error)
        assertTrue(server.requests().any { it.path == "/gfp/v1" && it.query.contains("u=nda-banner") })
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        // The page is the ad markup followed by a privacy link on the server's own host.
        assertTrue(html, html.contains("<body><div id=\"standin-banner\">Stand-in banner</div><a href=\"${server.url()}/adchoice/privacy.html\">"))
        // The page's load is the WebView engine's: played here.
        shadowOf(web).webViewClient.onPageFinished(web, null)
        // loaded is awaited only after the finished page has been played.
        idleUntil { loaded }
    }

    // The ad call (GET gfp/v1 for the unit) of a unit with no ad ends in the listener's error with the no-fill code.
    @Test
    fun noFillGivesTheError() {
        load("nda-no-fill")
        idleUntil { error != null }
        // A no-fill is told apart by the error's sub-code, not by its main code.
        assertEquals("GFP_NO_FILL", error!!.errorSubCode)
        assertTrue(!loaded)
        assertTrue(server.requests().any { it.path == "/gfp/v1" && it.query.contains("u=nda-no-fill") })
    }
}
