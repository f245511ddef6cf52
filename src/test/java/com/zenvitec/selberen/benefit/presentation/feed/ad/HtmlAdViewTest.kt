/*
 * Loads an HTML native ad for a unit, shows it in HtmlAdView, and checks the events the view
 * reports to its listener. Robolectric's WebView does not run the page, so the test calls the
 * client's onPageFinished and the JavaScript interface's childCount itself. A child count of 1
 * leads to "loaded", and a later count of 0 leads to a failure with the message "empty response".
 */
package com.zenvitec.selberen.benefit.presentation.feed.ad

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class HtmlAdViewTest {
    @Test
    fun thePagesChildCountThroughTheJsInterfaceTellsTheListenerTheHtmlLoaded() {
        val server = StandInServer.start()
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        var loaded: NativeAd? = null
        NativeAdLoader("standin-html-unit").loadAd(object : NativeAdLoader.OnAdLoadedListener {
            override fun onAdLoaded(nativeAd: NativeAd) { loaded = nativeAd }
            // Load errors are ignored here, so a failed load shows up only as the loaded!! below
            // throwing.
            override fun onLoadError(error: AdError) { }
        })
        // The loop polls the main looper for up to 10 seconds until the ad arrives.
        val end = System.currentTimeMillis() + 10_000
        while (loaded == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val htmlAdView = HtmlAdView(activity)
        activity.setContentView(htmlAdView)
        val events = ArrayList<String>()
        htmlAdView.setOnHtmlAdEventListener(object : HtmlAdView.HtmlAdEventListener {
            override fun onHtmlLoaded() { events += "loaded" }
            override fun onHtmlLoadFailed(throwable: Throwable) { events += "failed: ${throwable.message}" }
            override fun onClicked() { events += "clicked" }
            override fun onImpressed() { events += "impressed" }
        })
        htmlAdView.show(loaded!!.ad)
        val webView = htmlAdView.findViewById<WebView>(com.zenvitec.selberen.benefit.presentation.feed.R.id.webView)!!
        // The ad's HTML is handed to loadDataWithBaseURL, so it is checked through that call's
        // data.
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("Stand-in HTML ad"))

        // The page, once finished, reports its body's child count through bzvJsInterface.
        shadowOf(webView).webViewClient.onPageFinished(webView, "about:blank")
        // onPageFinished loads a URL that calls bzvJsInterface.childCount, which is how the page
        // reports its body.
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("bzvJsInterface.childCount"))
        val jsInterface = shadowOf(webView).getJavascriptInterface("bzvJsInterface") as HtmlAdView.HtmlJavascriptInterface
        jsInterface.childCount(1)
        // Idling after each call lets any work the call posts to the main looper run before the
        // next call.
        shadowOf(Looper.getMainLooper()).idle()
        jsInterface.childCount(0)
        shadowOf(Looper.getMainLooper()).idle()

        // Impression events may come at any point, so they are skipped and the first other event
        // must be "loaded".
        assertEquals("loaded", events.first { it != "impressed" })
        assertEquals("failed: empty response", events.last())
    }
}
