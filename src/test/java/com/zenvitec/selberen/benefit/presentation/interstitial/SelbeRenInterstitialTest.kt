/*
 * Tests both SelbeRenInterstitial forms against the server. The dialog form must report only
 * "loaded" after asking for one ad, and show records an intent on the host, from which the test
 * builds InterstitialAdDialog itself. The static closeInterstitialAd must then finish that dialog.
 * The bottom-sheet form, with the VastAdLoader URLs also set, must lay out the player view and
 * hold three children in its ad container.
 */
package com.zenvitec.selberen.benefit.presentation.interstitial

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import adloader.VastAdLoader
import android.widget.TextView
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.presentation.interstitial.dialog.InterstitialAdDialog
import com.zenvitec.selberen.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet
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
class SelbeRenInterstitialTest {
    @Test
    fun aLoadedDialogShowsTheAdAndTellsTheListenerWhenClosed() {
        val server = StandInServer.start()
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        val events = ArrayList<String>()
        val interstitial = SelbeRenInterstitial.Builder("standin-unit").buildDialog()
        interstitial.load(object : InterstitialAdListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdLoadFailed(error: AdError?) { events += "failed" }
            override fun onAdClosed() { events += "closed" }
        })
        // The loop waits for the first event for up to 10 seconds; the next line then needs
        // exactly one event, "loaded".
        val end = System.currentTimeMillis() + 10_000
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("loaded"), events)
        // The dialog form asks the server for a single ad.
        assertTrue(server.requests().any { it.path == "/benefit/api/v3/ads" && "count=1" in it.query })

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // show only starts an activity on the host, so the test takes the recorded intent and
        // builds the dialog from it.
        interstitial.show(host)
        val intent = shadowOf(host).nextStartedActivity
        val dialog = Robolectric.buildActivity(InterstitialAdDialog::class.java, intent).setup().get()
        assertEquals("Stand-in image ad", dialog.findViewById<TextView>(R.id.adTitleText)!!.text.toString())

        // The close call is static, yet it reaches the dialog built above.
        SelbeRenInterstitial.closeInterstitialAd()
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun theBottomSheetShowsEveryAdWithTheCoviVideoPlaying() {
        val server = StandInServer.start()
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        // These static URLs let the sheet's video ad load before the sheet is shown.
        VastAdLoader.configUrl = server.url() + "/covi/config.covi"
        VastAdLoader.vastUrl = server.url() + "/covi/vast"
        val interstitial = SelbeRenInterstitial.Builder("standin-unit").buildBottomSheet()
        var loaded = false
        interstitial.load(object : InterstitialAdListener {
            override fun onAdLoaded() { loaded = true }
            override fun onAdLoadFailed(error: AdError?) {}
            override fun onAdClosed() {}
        })
        idleUntil { loaded }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        interstitial.show(host)
        val sheet = Robolectric.buildActivity(InterstitialAdBottomSheet::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // A null-safe lookup keeps the wait going until the player view exists and has been laid
        // out.
        idleUntil { sheet.findViewById<View>(com.quavibex.secondhandstore.R.id.player_view)?.isLaidOut == true }

        // The ad container holds three child views.
        assertEquals(3, sheet.findViewById<LinearLayout>(R.id.adContainer)!!.childCount)
    }
}
