/*
 * Hosts one native ad in a fixed layout as a Flutter platform view and relays its events to Dart.
 * The constructor reads placementId and channelKey and opens a channel under the naver path. It
 * inflates the layout, binds the ad through an NAM binder set to a simple view, starts loading and
 * then attaches the listener. Clicks, leaving the app and request outcomes each become an
 * argument-less method call. Dart calls go to CallbackHandler until dispose destroys the ad and
 * detaches it.
 */
package naver.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import ads.res.IdRes
import ads.res.LayoutRes
import app.bridge3.CallbackHandler
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.binder.NAMViewBinder
import com.igaworks.ssp.part.nativead.listener.NativeAdEventCallbackListener
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel as EventSink2
import io.flutter.plugin.platform.PlatformView

class NaverNativeView(messenger: BinaryMessenger, context: Context, creationParams: Map<String?, Any?>?) :
    PlatformView {
    private val rootView: View
    private val channel: EventSink2
    val adView: AdPopcornSSPNativeAd

    init {
        // Null params or a missing key give the text "null" through toString rather than failing.
        val placementId = creationParams?.get("placementId").toString()
        val channelKey = creationParams?.get("channelKey").toString()
        // The channelKey suffix keeps each view's events on its own channel, apart from other
        // views.
        channel = EventSink2(
            messenger,
            "joongna.mobile/advertise_channel/naver/" + channelKey
        )
        rootView = LayoutInflater.from(context).inflate(LayoutRes.native_ad_naver_layout, null)
        // The layout must contain this id, or the non-null assertion throws during construction.
        adView = rootView.findViewById(IdRes.galrofen_native_ad_naver)!!
        adView.setPlacementId(placementId)
        // The simple-view option lets the binder fill the single view at gfp_native_simple_ad
        // instead of separate title, image and call-to-action ids.
        adView.setNamViewBinder(
            NAMViewBinder.Builder(IdRes.gfp_native_simple_ad, 0)
                .useNativeSimpleView(true).build()
        )
        adView.loadAd()
        adView.setNativeAdEventCallbackListener(object : NativeAdEventCallbackListener {
            /**
             * When user interaction with native ads is terminated
             */
            override fun onLeaveApplication() {
                channel.invokeMethod("onLeaveApplication", null)
            }

            /**
             * When native ads are clicked
             */
            override fun onAdClicked() {
                channel.invokeMethod("onAdClicked", null)
            }

            /**
             * When native ads are called the function successfully
             */
            override fun onAdRequestCompleted(reqEventId: String, response: String) {
                // The request id and response text are dropped; Dart learns only whether the
                // request succeeded.
                channel.invokeMethod("onAdRequestCompleted", null)
            }

            /**
             * When native ads are called the function failed
             */
            override fun onAdRequestFailed(reqEventId: String, response: String) {
                channel.invokeMethod("onAdRequestFailed", null)
            }

            /**
             * Ad impression error event
             */
            override fun onAdImpressionError(errCode: Int, errMsg: String) {}
        })
        // The handler is given this view, so Dart calls can act on it while the channel stays
        // registered.
        channel.setMethodCallHandler(CallbackHandler(this, 28))
    }

    override fun getView(): View {
        return rootView
    }

    /**
     * Destroys the ad before unhooking the channel, so no Dart call reaches a destroyed ad.
     */
    override fun dispose() {
        adView.destroy()
        channel.setMethodCallHandler(null)
    }
}
