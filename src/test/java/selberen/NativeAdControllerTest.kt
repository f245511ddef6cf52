/*
 * Checks that native ad views answer the Dart side's isLoadFail call according to whether their ad
 * unit returned an ad, with every ad request sent to a local StandInServer. Before each test,
 * pointAtStandIn points the benefit API base and the VastAdLoader URLs at that server. One test
 * goes through the engine's platform channel as Dart would; the other calls
 * NativeAdController.replyLoadState directly. Each answer is awaited with idleUntil, which pumps
 * the main looper until the answer is set.
 */
package selberen

import ads.res.SelbeRenNativeView
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import adloader.VastAdLoader
import com.quavibex.secondhandstore.R
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2View
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.idleUntil

@RunWith(RobolectricTestRunner::class)
class NativeAdControllerTest {
    /**
     * Each test instance starts its own server, so its request log holds only that test's traffic.
     */
    private val server = StandInServer.start()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val engine = FlutterEngine(activity)

    /**
     * These settings are assigned on shared objects, so they are set again before each test to
     * point at the current instance's server.
     */
    @Before
    fun pointAtStandIn() {
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        VastAdLoader.configUrl = server.url() + "/covi/config.covi"
        VastAdLoader.vastUrl = server.url() + "/covi/vast"
    }

    @Test
    fun theMainBannerLoadsItsAdAndAnswersIsLoadFailFalse() {
        // The test sends isLoadFail on the main banner channel right after construction, so it
        // expects the constructor to register a handler there.
        val view = SelbeRenNativeView(activity, engine.dartExecutor, 4, 1)
        assertEquals(false, isLoadFail("plugins.jnapp.views/selberen_native_banner_main_320_1004"))
        // This confirms the ad was requested from the ads path under the BASE URL set in
        // pointAtStandIn, for the main unit id.
        assertTrue(server.requests().any { it.path == "/benefit/api/v3/ads" && "unit_id=buzz-ad-main-unit-id-placeholder" in it.query })
        assertEquals(101L, (view.nativeAdView as NativeAd2View).nativeAd!!.id)
        // The engine puts a platform view's view into its own container, so it must have no parent.
        assertNull(view.view.parent)
    }

    @Test
    fun aUnitWithoutAdsAnswersIsLoadFailTrue() {
        // The layout is inflated with no parent, so its views are found in a detached tree.
        val layout = LayoutInflater.from(activity).inflate(R.layout.selberen_native_320_250, null)
        // Maps each NativeAdViewId to an id in the inflated layout; the mapValues call later turns
        // these ids into the views themselves.
        val ids = mapOf(
            NativeAdViewId.NATIVE_AD_VIEW to R.id.nativeAdView, NativeAdViewId.CLICK_AREA to R.id.adClickArea,
            NativeAdViewId.MEDIA_VIEW to R.id.mediaView, NativeAdViewId.AD_DESCRIPTION_AREA to R.id.descriptionArea,
            NativeAdViewId.AD_TITLE to R.id.adTitle, NativeAdViewId.AD_ICON_IMAGE to R.id.adIconImage,
            NativeAdViewId.AD_DESCRIPTION to R.id.adDescription, NativeAdViewId.CTA_250_VIEW to R.id.ctaView,
        )
        // The channel is only handed to the controller; the answer is read through the Result
        // passed to replyLoadState.
        val channel = MethodChannel(engine.dartExecutor, "standin-channel")
        // The unit standin-nofill-unit is expected to get no ad, so isLoadFail should answer true.
        val controller = NativeAdController(activity, AdPlacement.DAILY, "standin-nofill-unit", channel, ids.mapValues { layout.findViewById<View>(it.value) })
        var answer: Any? = null
        controller.replyLoadState(result { answer = it }, MethodCall("isLoadFail", null))
        // answer starts out null, so a success reply carrying null would look like no reply and
        // end in the 30 s timeout.
        idleUntil { answer != null }
        assertEquals(true, answer)
    }

    private fun isLoadFail(channel: String): Any? {
        var answer: Any? = null
        // The reply is passed to MethodChannel.deliver together with a Result that stores its
        // success value.
        engine.dartExecutor.sendToPlatform(channel, MethodCall("isLoadFail", null)) { reply -> MethodChannel.deliver(reply, result { answer = it }) }
        idleUntil { answer != null }
        return answer
    }

    private fun result(onSuccess: (Any?) -> Unit) = object : MethodChannel.Result {
        override fun success(result: Any?) = onSuccess(result)
        // An error or notImplemented reply raises an AssertionError with its message instead of
        // leaving answer null.
        override fun error(code: String, message: String?, details: Any?) = throw AssertionError(message)
        override fun notImplemented() = throw AssertionError("not implemented")
    }
}
