/*
 * Shows one native ad in a Flutter platform view and picks, at construction, which of three
 * screens it serves from the variant argument. Each branch of the init `when` inflates the same
 * layout and collects the same ad sub-views into a role-to-view map. It then opens a per-view
 * method channel under a screen-specific base name and builds a NativeAdController with that
 * screen's unit id. After construction, variant only selects cases in getView and onMethodCall,
 * and every case there does the same thing. dispose detaches the channel handler before releasing
 * the controller.
 */
package selberen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2View
import com.zenvitec.selberen.benefit.presentation.media.MediaView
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

/**
 * The class implements both PlatformView and MethodCallHandler, so one object is given to Flutter
 * as the view and also receives calls on its own channel. variant is kept as a property because
 * getView and onMethodCall switch on it after init.
 */
class SelbeRenNativeBannerView (
    context: Context,
    messenger: BinaryMessenger,
    viewId: Int,
    private val variant: Int
) : PlatformView, MethodCallHandler {

    /**
     * All three fields are assigned once in every branch of the `when` below. A new branch must assign
     * all three, or the class will not compile.
     */
    private val adView: NativeAd2View
    private val presenter: NativeAdController
    private val eventChannel: MethodChannel

    init {
        // variant 1 builds the my-info banner, and 2 builds the store-detail banner. Any other
        // value, 0 included, falls to else and builds the alarm-list banner. For example, variant
        // 5 opens a channel on the alarm_list base name and uses the alarm unit id.
        when (variant) {
            1 -> {
                // 내 정보 320X100
                val inflater = LayoutInflater.from(context)
                // The layout is inflated with a null parent, so it is not attached here. Each
                // findViewById below uses !!, so a layout missing any of these ids throws
                // NullPointerException during construction.
                val view: View = inflater.inflate(LayoutRes.selberen_native_inverted_320_100, null)
                adView = view.findViewById(IdRes.nativeAdView)!!
                val clickAreaView: LinearLayout             = adView.findViewById(IdRes.adClickArea)!!
                val description: LinearLayout               = adView.findViewById(IdRes.descriptionArea)!!
                val mediaView: MediaView                    = adView.findViewById(IdRes.mediaView)!!
                val adTitle: TextView                       = adView.findViewById(IdRes.adTitle)!!
                val adIconImage: ImageView                  = adView.findViewById(IdRes.adIconImage)!!
                val adDescription: TextView                 = adView.findViewById(IdRes.adDescription)!!
                val ctaView: CustomCtaView_320_100          = adView.findViewById(IdRes.ctaView)!!

                // All three branches fill the same eight keys in the same way. A change to the
                // layout or to this map therefore has to be repeated in each branch.
                val adViewMap = HashMap<NativeAdViewId,View?>()
                adViewMap[NativeAdViewId.CLICK_AREA]            = clickAreaView
                adViewMap[NativeAdViewId.NATIVE_AD_VIEW]        = adView
                adViewMap[NativeAdViewId.MEDIA_VIEW]            = mediaView
                adViewMap[NativeAdViewId.AD_DESCRIPTION_AREA]   = description
                adViewMap[NativeAdViewId.AD_TITLE]              = adTitle
                adViewMap[NativeAdViewId.AD_ICON_IMAGE]         = adIconImage
                adViewMap[NativeAdViewId.AD_DESCRIPTION]        = adDescription
                adViewMap[NativeAdViewId.CTA_100_VIEW]          = ctaView

                // The base string matches the view type registered in SelbeRenViewsPlugin. The
                // Flutter side must open a channel under the name StringConcat.concatWithInt
                // builds from viewId and this string.
                val channelName = StringConcat.concatWithInt(viewId, "plugins.jnapp.views/selberen_native_banner_my_info_320_100")
                eventChannel = MethodChannel(messenger, channelName)
                eventChannel.setMethodCallHandler(this@SelbeRenNativeBannerView)

                // Every branch passes AdPlacement.ALARM_LIST; the branches differ only in channel
                // base name and unit id resource. eventChannel has to be assigned just above,
                // because the controller receives it here.
                presenter = NativeAdController(context, AdPlacement.ALARM_LIST ,context.getString(StringRes.buzz_ad_my_info_unit_id), eventChannel, adViewMap)
            }

            2 -> {
                // 스토어 상세 320X100
                val inflater = LayoutInflater.from(context)
                val view: View = inflater.inflate(LayoutRes.selberen_native_inverted_320_100, null)
                adView = view.findViewById(IdRes.nativeAdView)!!
                val clickAreaView: LinearLayout             = adView.findViewById(IdRes.adClickArea)!!
                val description: LinearLayout               = adView.findViewById(IdRes.descriptionArea)!!
                val mediaView: MediaView                    = adView.findViewById(IdRes.mediaView)!!
                val adTitle: TextView                       = adView.findViewById(IdRes.adTitle)!!
                val adIconImage: ImageView                  = adView.findViewById(IdRes.adIconImage)!!
                val adDescription: TextView                 = adView.findViewById(IdRes.adDescription)!!
                val ctaView: CustomCtaView_320_100          = adView.findViewById(IdRes.ctaView)!!

                val adViewMap = HashMap<NativeAdViewId,View?>()
                adViewMap[NativeAdViewId.CLICK_AREA]            = clickAreaView
                adViewMap[NativeAdViewId.NATIVE_AD_VIEW]        = adView
                adViewMap[NativeAdViewId.MEDIA_VIEW]            = mediaView
                adViewMap[NativeAdViewId.AD_DESCRIPTION_AREA]   = description
                adViewMap[NativeAdViewId.AD_TITLE]              = adTitle
                adViewMap[NativeAdViewId.AD_ICON_IMAGE]         = adIconImage
                adViewMap[NativeAdViewId.AD_DESCRIPTION]        = adDescription
                adViewMap[NativeAdViewId.CTA_100_VIEW]        = ctaView

                // This store-detail base string matches a view type registered in
                // SelbeRenViewsPlugin. The Dart side must build its channel name from viewId and
                // this string in the same way.
                val channelName = StringConcat.concatWithInt(viewId, "plugins.jnapp.views/selberen_native_banner_store_detail_320_100")
                eventChannel = MethodChannel(messenger, channelName)
                eventChannel.setMethodCallHandler(this@SelbeRenNativeBannerView)

                // The same ALARM_LIST placement is used, but the unit id comes from the
                // store-detail string resource.
                presenter = NativeAdController(context, AdPlacement.ALARM_LIST ,context.getString(StringRes.buzz_ad_store_detail_unit_id), eventChannel, adViewMap)
            }

            else -> {
                // 알람 목록 320X100
                val inflater = LayoutInflater.from(context)
                val view: View = inflater.inflate(LayoutRes.selberen_native_inverted_320_100, null)
                adView = view.findViewById(IdRes.nativeAdView)!!
                val clickAreaView: LinearLayout             = adView.findViewById(IdRes.adClickArea)!!
                val description: LinearLayout               = adView.findViewById(IdRes.descriptionArea)!!
                val mediaView: MediaView                    = adView.findViewById(IdRes.mediaView)!!
                val adTitle: TextView                       = adView.findViewById(IdRes.adTitle)!!
                val adIconImage: ImageView                  = adView.findViewById(IdRes.adIconImage)!!
                val adDescription: TextView                 = adView.findViewById(IdRes.adDescription)!!
                val ctaView: CustomCtaView_320_100          = adView.findViewById(IdRes.ctaView)!!

                val adViewMap = HashMap<NativeAdViewId,View?>()
                adViewMap[NativeAdViewId.CLICK_AREA]            = clickAreaView
                adViewMap[NativeAdViewId.NATIVE_AD_VIEW]        = adView
                adViewMap[NativeAdViewId.MEDIA_VIEW]            = mediaView
                adViewMap[NativeAdViewId.AD_DESCRIPTION_AREA]   = description
                adViewMap[NativeAdViewId.AD_TITLE]              = adTitle
                adViewMap[NativeAdViewId.AD_ICON_IMAGE]         = adIconImage
                adViewMap[NativeAdViewId.AD_DESCRIPTION]        = adDescription
                adViewMap[NativeAdViewId.CTA_100_VIEW]        = ctaView

                // This is the alarm-list base string, which is also registered as a view type in
                // SelbeRenViewsPlugin. Variant 0 and every unlisted value open their channel under
                // it.
                val channelName = StringConcat.concatWithInt(viewId, "plugins.jnapp.views/selberen_native_banner_alarm_list_320_100")
                eventChannel = MethodChannel(messenger, channelName)
                eventChannel.setMethodCallHandler(this@SelbeRenNativeBannerView)

                // The alarm unit id is used for every variant other than 1 and 2.
                presenter = NativeAdController(context, AdPlacement.ALARM_LIST ,context.getString(StringRes.buzz_ad_alarm_unit_id), eventChannel, adViewMap)
            }
        }
    }

    private fun reset() {}

    private fun prepare() {}

    private fun finish() {}

    override fun getView(): View {
        // Every case returns the same adView, the view found by IdRes.nativeAdView in the inflated
        // layout. The switch on variant does not change the result.
        return when (variant) {
            0 -> adView
            1 -> adView
            else -> adView
        }
    }

    override fun dispose() {
        // The handler is cleared before the presenter is disposed, so no "isLoadFail" call can
        // reach a disposed controller through this object.
        eventChannel.setMethodCallHandler(null)
        presenter.dispose()
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        // Every case forwards only "isLoadFail" to the controller and answers any other method
        // with notImplemented. Behaviour is therefore identical for all variants, and a change to
        // the handled methods must be made in all three cases.
        when (variant) {
            0 -> {
                if (methodCall.method == "isLoadFail") {
                    presenter.replyLoadState(result, methodCall)
                } else
                    result.notImplemented()
            }

            1 -> {
                if (methodCall.method == "isLoadFail") {
                    presenter.replyLoadState(result, methodCall)
                } else
                    result.notImplemented()
            }

            else -> {
                if (methodCall.method == "isLoadFail") {
                    presenter.replyLoadState(result, methodCall)
                } else
                    result.notImplemented()
            }
        }
    }
}
