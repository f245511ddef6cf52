/*
 * Hosts one native ad as a Flutter platform view and forwards its events to Dart. The constructor
 * reads placementId, channelKey and type from the creation params and opens a method channel named
 * after channelKey. It inflates one of two layouts, binds the ad's icon, title, description, main
 * image and call-to-action to view ids, starts loading and then attaches the event listener.
 * Clicks, leaving the app and request success or failure each become an argument-less method call;
 * calls coming from Dart go to CallbackHandler. dispose destroys the ad and detaches that handler.
 */
package galrofen.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import ads.res.IdRes
import ads.res.LayoutRes
import app.bridge3.CallbackHandler
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder
import com.igaworks.ssp.part.nativead.listener.NativeAdEventCallbackListener
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel as EventSink2
import io.flutter.plugin.platform.PlatformView

class GalroFenNativeView(messenger: BinaryMessenger, context: Context, creationParams: Map<String?, Any?>?) :
    PlatformView {
    private val rootView: View
    private val channel: EventSink2
    val adView: AdPopcornSSPNativeAd

    init {
        // Null params or a missing key give the text "null" through toString rather than failing.
        val placementId = creationParams?.get("placementId").toString()
        val channelKey = creationParams?.get("channelKey").toString()
        // The channelKey suffix gives each view its own channel, so events reach only the Dart
        // side listening on that key.
        channel = EventSink2(
            messenger,
            "joongna.mobile/advertise_channel/native/" + channelKey
        )
        // Only the exact type "closeBanner" picks the close-banner layout; any other value,
        // including a missing one, picks the native layout.
        rootView = LayoutInflater.from(context).inflate(
            if (creationParams?.get("type")
                    .toString() == "closeBanner"
            ) LayoutRes.close_banner_galrofen else LayoutRes.native_ad_galrofen_layout,
            null
        )
        // Both layouts must contain this id, or the non-null assertion throws during construction.
        adView = rootView.findViewById(IdRes.galrofen_native_ad)!!
        adView.setPlacementId(placementId)
        // Every id passed to the binder must exist inside the inflated layout for the ad's parts
        // to be filled in.
        adView.setGalroFenSSPViewBinder(
            AdPopcornSSPViewBinder.Builder(IdRes.apssp_native_ad_view)
                .iconImageViewId(IdRes.apssp_native_ad_icon_image1)
                .descViewId(IdRes.apssp_native_ad_desc1).mainImageViewId(IdRes.apssp_native_ad_main_image1)
                .titleViewId(IdRes.apssp_native_ad_title1).callToActionId(IdRes.apssp_native_ad_ctatext1)
                .build()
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
        channel.setMethodCallHandler(CallbackHandler(this, 26))
    }

    override fun getView(): View {
        return rootView
    }

    /**
     * Destroys the ad before unhooking the channel, so no Dart call reaches an ad that has already
     * been destroyed.
     */
    override fun dispose() {
        adView.destroy()
        channel.setMethodCallHandler(null)
    }
}
