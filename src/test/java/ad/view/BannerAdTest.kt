package ad.view

import android.app.Activity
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
    private val server = StandInServer.start().also { hosts.Hosts.base = "${it.url()}/" }
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().also {
        // No Play services here: its ad-id service can't be bound (the id lookup falls back to none).
        shadowOf(it.application).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
    }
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

    // The ad call (GET gfp/v1 for the unit) of a unit with no ad ends in the listener's error with the no-fill code.
    @Test
    fun noFillGivesTheError() {
        load("nda-no-fill")
        idleUntil { error != null }
        assertEquals("GFP_NO_FILL", error!!.errorSubCode)
        assertTrue(!loaded)
        assertTrue(server.requests().any { it.path == "/gfp/v1" && it.query.contains("u=nda-no-fill") })
    }
}
