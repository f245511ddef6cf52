/*
 * Exercises the app's Flutter platform views from the native side. MainActivity's engine supplies
 * the view registry; each test gets a factory by view type, creates a view with creation params,
 * then talks to it over its method channel as Dart would. watch puts a handler on a Dart-bound
 * channel that keeps each outgoing method name in sent, so counting onAdRequestCompleted shows how
 * many ad loads finished. idle drains the main looper so posted work runs. Ad-backed views point
 * hosts or ServerUrlSettings at a fresh StandInServer before the view is made.
 */
package ads.res

import ad.view.BannerAd
import android.os.Looper
import app.adapter.BannerAdAdapter
import com.naver.gfpsdk.GfpNativeSimpleAdView
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.quavibex.secondhandstore.MainActivity
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2View
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.idleUntil

/** Platform views as Dart embeds them: made by the factory registered for the view type, then driven over their channels. */
@RunWith(RobolectricTestRunner::class)
class PlatformViewsTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val engine = main.flutterEngine
    private val sent = ArrayList<String>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the place of the Dart side for this channel. Each message is read as a MethodCall and
     * only its method name is kept.
     */
    private fun watch(channel: String) =
        engine.dartExecutor.setDartMessageHandler(channel) { message, _ -> sent.add((message as MethodCall).method) }

    @Test
    fun galroFenNativeViewShowsItsAdAndReloadsOnLoadNativeAd() {
        watch("joongna.mobile/advertise_channel/native/home")
        // channelKey "home" gives the suffix of the watched channel name, and placementId becomes
        // the ad title checked below.
        val view = engine.platformViewRegistry.getFactory("plugin/galrofen_native_widget")!!
            .create(main, 1, mapOf("placementId" to "p1", "channelKey" to "home")).view
        idle()
        assertEquals("Native ad p1", view.findViewById<TextView>(IdRes.apssp_native_ad_title1)!!.text.toString())

        engine.dartExecutor.sendToPlatform("joongna.mobile/advertise_channel/native/home", MethodCall("loadNativeAd", null), null)
        idle()
        // One completion comes from creation and one from the loadNativeAd reload.
        assertEquals(listOf("onAdRequestCompleted", "onAdRequestCompleted"), sent)
    }

    @Test
    fun webViewLoadsTheUrlItsChannelGets() {
        // View id 2 is appended to the channel name, which gives webview_2.
        val view = engine.platformViewRegistry.getFactory("plugins.example.views/webview")!!.create(main, 2, null).view as WebView
        val replies = ArrayList<Any?>()
        engine.dartExecutor.sendToPlatform("plugins.example.views/webview_2", MethodCall("loadUrl", "https://example.com/")) { replies.add(it) }

        // Exactly one reply is expected, [null], which is a success with no value.
        assertEquals(listOf(listOf(null)), replies)
        assertEquals("https://example.com/", shadowOf(view).lastLoadedUrl)
    }

    @Test
    fun kakaoAdFitViewShowsItsBannerAndReloadsOnLoadKakaoAdfit() {
        // No plugin of the tree registers view type 1: the factory is made as a registrant would.
        watch("joongna.mobile/advertise_channel/kakao/top")
        // View type 1 and view id 3 are passed directly, and the params match those the registered
        // factories take.
        val view = AppViewFactory(engine.dartExecutor, 1).create(main, 3, mapOf("placementId" to "adfit-1", "channelKey" to "top")).view
        idle()
        engine.dartExecutor.sendToPlatform("joongna.mobile/advertise_channel/kakao/top", MethodCall("loadKakaoAdfit", null), null)
        idle()

        assertEquals(listOf("onAdRequestCompleted", "onAdRequestCompleted"), sent)
        // The banner's text carries the placementId that was passed at creation.
        assertEquals("AdFit banner adfit-1", ((view as ViewGroup).getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun rewardViewsBindAnAdOfTheirUnitAndAnswerIsLoadFail() {
        val server = StandInServer.start()
        // The base domain gets the /benefit prefix, so the ads request lands on
        // /benefit/api/v3/ads.
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        val view = engine.platformViewRegistry.getFactory("plugins.jnapp.views/selberen_native_banner_daily_320_250")!!
            .create(main, 6, null).view as NativeAd2View
        var answer: Any? = null
        // The channel name is the view type with view id 6 appended.
        engine.dartExecutor.sendToPlatform("plugins.jnapp.views/selberen_native_banner_daily_320_2506", MethodCall("isLoadFail", null)) { reply ->
            MethodChannel.deliver(reply, object : MethodChannel.Result {
                override fun success(result: Any?) { answer = result }
                override fun error(code: String, message: String?, details: Any?) = throw AssertionError(message)
                override fun notImplemented() = throw AssertionError("not implemented")
            })
        }
        idleUntil { answer != null }

        // false means the load did not fail, and id 101 is the ad bound from the server's answer
        // for the unit.
        assertEquals(false, answer)
        assertEquals(101L, view.nativeAd!!.id)
        assertTrue(server.requests().any { it.path == "/benefit/api/v3/ads" && "unit_id=buzz-ad-daily-unit-id-placeholder" in it.query })
    }

    // The banner's page load is the WebView engine's: played here, as in BannerAdTest.
    private fun playPageLoad(banner: BannerAd, old: WebView?): WebView {
        var web: WebView? = null
        // old excludes the previous WebView, so after a reload the wait lasts until the adapter
        // shows a new one.
        idleUntil { web = ((banner.adLoader?.handlerSlot?.current?.adapter as BannerAdAdapter?)?.getAdView() as ViewGroup?)?.getChildAt(0) as WebView?; web != null && web !== old }
        shadowOf(web).webViewClient.onPageFinished(web, null)
        return web!!
    }

    @Test
    fun namBannerShowsTheAdOfItsUnitAndReloadsOnLoadNaverAd() {
        val server = StandInServer.start()
        hosts.Hosts.base = "${server.url()}/"
        watch("joongna.mobile/advertise_channel/nam/top")
        // calls is re-evaluated on every use. Taking before first means the last check counts only
        // this view's two ad calls.
        val calls = { server.requests().count { it.path == "/gfp/v1" && "u=nda-banner" in it.query } }
        val before = calls()
        val view = engine.platformViewRegistry.getFactory("plugin/banner_nam_widget")!!
            .create(main, 4, mapOf("placementId" to "nda-banner", "channelKey" to "top")).view as BannerAd
        val first = playPageLoad(view, null)
        // The first completion marks the initial load; only then is the reload sent.
        idleUntil { sent.isNotEmpty() }
        val replies = ArrayList<Any?>()
        engine.dartExecutor.sendToPlatform("joongna.mobile/advertise_channel/nam/top", MethodCall("loadNaverAd", null)) { replies.add(it) }
        playPageLoad(view, first)
        idleUntil { sent.size == 2 }

        assertEquals(listOf(listOf(null)), replies)
        assertEquals(listOf("onAdRequestCompleted", "onAdRequestCompleted"), sent)
        assertEquals(before + 2, calls())
        // The reload replaces the ad in place, leaving the banner with a single child.
        assertEquals(1, view.childCount)
    }

    @Test
    fun naverNativeViewShowsTheNativeSimpleAdAndReloadsOnLoadNaverAd() {
        val server = StandInServer.start()
        hosts.Hosts.base = "${server.url()}/"
        // The native simple ad fetches mute reasons as in AdMuteViewTest, so that fetch is pointed
        // at this server too.
        ad.render.AdMuteFeedbackRequest.feedbackUrl = "${server.url()}/admute/mute_fb.json"
        watch("joongna.mobile/advertise_channel/naver/home")
        val view = engine.platformViewRegistry.getFactory("plugin/naver_ad_widget")!!
            .create(main, 5, mapOf("placementId" to "nda-native-simple", "channelKey" to "home")).view
        idleUntil { sent.isNotEmpty() }
        val replies = ArrayList<Any?>()
        engine.dartExecutor.sendToPlatform("joongna.mobile/advertise_channel/naver/home", MethodCall("loadNaverAd", null)) { replies.add(it) }
        idleUntil { sent.size == 2 }

        assertEquals(listOf(listOf(null)), replies)
        assertEquals(listOf("onAdRequestCompleted", "onAdRequestCompleted"), sent)
        val media = view.findViewById<GfpNativeSimpleAdView>(IdRes.gfp_native_simple_ad)!!.mediaView
        // The media view fills asynchronously after the ad binds, so a child is awaited before
        // exactly one is expected.
        idleUntil { media.childCount > 0 }
        assertEquals(1, media.childCount)
    }
}
