/*
 * Shows one native ad inside a Flutter platform view and answers a single load-state query over a
 * method channel opened for that view. The constructor inflates a fixed layout and pulls out each
 * ad sub-view. It opens a channel whose name is built from viewId and a base string. It then hands
 * the channel and a role-to-view map to NativeAdController, which does the ad work from then on.
 * getView returns the found ad view, onMethodCall forwards "isLoadFail" to the controller, and
 * dispose detaches the channel before releasing the controller.
 */
package selberen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvitec.selberen.benefit.presentation.media.MediaView
import com.zenvitec.selberen.benefit.presentation.nativead.SelbeRenNative
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdsRequest as NativeAdRequest
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView
import com.quavibex.secondhandstore.zenvitec.CustomCtaView_320_100
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.platform.PlatformView
import ads.res.IdRes
import ads.res.LayoutRes
import ads.res.StringRes
import util.StringConcat

class SelbeRenCategoryView (
    context: Context,
    messenger: BinaryMessenger,
    viewId: Int
) : PlatformView, MethodCallHandler {
    override fun getView(): View {
        return adView
    }


    private val adView: NativeAdView
    private val presenter: NativeAdController
    private val eventChannel: MethodChannel


    init {
        // The layout is inflated with a null parent, so it is attached to nothing here. Every
        // lookup below uses !!, so if the layout lacks any of these ids, construction throws
        // NullPointerException.
        val view: View = LayoutInflater.from(context).inflate(LayoutRes.selberen_native_inverted_320_100, null)
        adView = view.findViewById(IdRes.nativeAdView)!!
        val clickAreaView: LinearLayout             = adView.findViewById(IdRes.adClickArea)!!
        val description: LinearLayout               = adView.findViewById(IdRes.descriptionArea)!!
        val mediaView: MediaView                    = adView.findViewById(IdRes.mediaView)!!
        val adTitle: TextView                       = adView.findViewById(IdRes.adTitle)!!
        val adIconImage: ImageView                  = adView.findViewById(IdRes.adIconImage)!!
        val adDescription: TextView                 = adView.findViewById(IdRes.adDescription)!!
        val ctaView: CustomCtaView_320_100          = adView.findViewById(IdRes.ctaView)!!

        val adRequest = NativeAdRequest.Builder().build()
        val unitId: String = context.getString(StringRes.buzz_ad_category_unit_id)
        val nativeAd = SelbeRenNative(unitId)

        // The base string equals the category view type registered in SelbeRenViewsPlugin. The
        // Flutter side must use the name built from it and viewId.
        val channelName = StringConcat.concatWithInt(viewId, "plugins.jnapp.views/selberen_native_banner_category_320_100")
        // eventChannel is assigned before the controller is built, because NativeAdController
        // takes this channel as an argument.
        eventChannel = MethodChannel(messenger, channelName)
        eventChannel.setMethodCallHandler(this@SelbeRenCategoryView)

        // Keys name each sub-view's role. NATIVE_AD_VIEW maps to adView itself, and the other
        // seven keys map to views found inside it.
        val adViewMap = HashMap<NativeAdViewId,View?>()
        adViewMap[NativeAdViewId.CLICK_AREA] = clickAreaView
        adViewMap[NativeAdViewId.NATIVE_AD_VIEW] = adView
        adViewMap[NativeAdViewId.MEDIA_VIEW] = mediaView
        adViewMap[NativeAdViewId.AD_DESCRIPTION_AREA] = description
        adViewMap[NativeAdViewId.AD_TITLE] = adTitle
        adViewMap[NativeAdViewId.AD_ICON_IMAGE] = adIconImage
        adViewMap[NativeAdViewId.AD_DESCRIPTION] = adDescription
        adViewMap[NativeAdViewId.CTA_100_VIEW] = ctaView

        // The placement is AdPlacement.SEARCH, while the unit id comes from the category string
        // resource.
        presenter = NativeAdController(context, AdPlacement.SEARCH,context.getString(StringRes.buzz_ad_category_unit_id), eventChannel, adViewMap)

    }

    override fun dispose() {
        // The handler is cleared first, so no later Flutter call on this channel reaches presenter
        // after it has been disposed.
        eventChannel.setMethodCallHandler(null)
        presenter.dispose()
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        // Only "isLoadFail" is served, and the controller is handed result to answer it. Any other
        // name gets notImplemented, which the Dart caller receives as a MissingPluginException.
        if (methodCall.method == "isLoadFail") {
            presenter.replyLoadState(result, methodCall)
        } else {
            result.notImplemented()
        }
    }
}
