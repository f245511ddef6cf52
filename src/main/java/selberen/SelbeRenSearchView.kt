/*
 * Shows one native ad for the search screen inside a Flutter platform view and answers a
 * load-state query over a method channel named from viewId. The constructor inflates the shared ad
 * layout, finds each sub-view, and opens and registers the channel. It then gives the channel and
 * a role-to-view map to NativeAdController, with AdPlacement.SEARCH and the search unit id.
 * getView hands back the found ad view, and dispose clears the channel handler before releasing
 * the controller.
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

class SelbeRenSearchView (
    context: Context,
    messenger: BinaryMessenger,
    viewId: Int
) : PlatformView, MethodCallHandler {
    override fun getView(): View {
        return adView
    }

    private val adView: NativeAdView
    private val presenter: NativeAdController
    private val channel: MethodChannel

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with a null parent, so it is attached to nothing here. Each
        // lookup below uses !!, so construction throws NullPointerException if the layout lacks
        // one of these ids.
        val view: View = inflater.inflate(LayoutRes.selberen_native_inverted_320_100, null)
        adView = view.findViewById(IdRes.nativeAdView)!!
        val clickAreaView: LinearLayout             = adView.findViewById(IdRes.adClickArea)!!
        val description: LinearLayout               = adView.findViewById(IdRes.descriptionArea)!!
        val mediaView: MediaView                    = adView.findViewById(IdRes.mediaView)!!
        val adTitle: TextView                       = adView.findViewById(IdRes.adTitle)!!
        val adIconImage: ImageView                  = adView.findViewById(IdRes.adIconImage)!!
        val adDescription: TextView                 = adView.findViewById(IdRes.adDescription)!!
        val ctaView: CustomCtaView_320_100          = adView.findViewById(IdRes.ctaView)!!

        val adRequest = NativeAdRequest.Builder().build()
        val unitId: String = context.getString(StringRes.buzz_ad_search_unit_id)
        val nativeAd = SelbeRenNative(unitId)

        // The base string equals the search view type registered in SelbeRenViewsPlugin. The Dart
        // channel name must be built the same way from viewId.
        val channelName = StringConcat.concatWithInt(viewId, "plugins.jnapp.views/selberen_native_banner_search_320_100")
        // The channel is built as a local and then stored in channel so dispose can reach it. The
        // same instance is passed to NativeAdController below, so dispose clears the handler on
        // the channel the controller was given.
        val eventChannel = MethodChannel(messenger, channelName)
        eventChannel.setMethodCallHandler(this@SelbeRenSearchView)
        channel = eventChannel

        // Keys name each sub-view's role. NATIVE_AD_VIEW maps to adView itself, and the rest map
        // to views found inside it.
        val adViewMap = HashMap<NativeAdViewId,View?>()
        adViewMap[NativeAdViewId.CLICK_AREA] = clickAreaView
        adViewMap[NativeAdViewId.NATIVE_AD_VIEW] = adView
        adViewMap[NativeAdViewId.MEDIA_VIEW] = mediaView
        adViewMap[NativeAdViewId.AD_DESCRIPTION_AREA] = description
        adViewMap[NativeAdViewId.AD_TITLE] = adTitle
        adViewMap[NativeAdViewId.AD_ICON_IMAGE] = adIconImage
        adViewMap[NativeAdViewId.AD_DESCRIPTION] = adDescription
        adViewMap[NativeAdViewId.CTA_100_VIEW] = ctaView

        // The unit id is read from the search string resource and paired with AdPlacement.SEARCH.
        presenter = NativeAdController(context, AdPlacement.SEARCH ,context.getString(StringRes.buzz_ad_search_unit_id), eventChannel, adViewMap)
    }

    override fun dispose() {
        // Clearing the handler first means no Flutter call on this channel reaches presenter once
        // it is disposed.
        channel.setMethodCallHandler(null)
        presenter.dispose()
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        // Only "isLoadFail" is answered, by handing result to the controller. Other names get
        // notImplemented, which Dart sees as a MissingPluginException.
        if (methodCall.method == "isLoadFail") {
            presenter.replyLoadState(result, methodCall)
        } else {
            result.notImplemented()
        }
    }
}
