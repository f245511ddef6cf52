/*
 * Hosts a native ad inside a Flutter screen. The constructor inflates a layout chosen by viewType
 * and collects its child views into a map keyed by role. It also opens a method channel named
 * after the placement and view id. All of these are handed to a NativeAdController bound to one
 * placement and one ad unit. Flutter then queries the load state over that channel with
 * "isLoadFail", which is forwarded to the controller. dispose only detaches and drops the channel
 * handler.
 */
package ads.res

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import selberen.AdPlacement
import selberen.NativeAdController
import selberen.NativeAdViewId as NativeAdKeys
import com.zenvitec.selberen.benefit.presentation.media.MediaView
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView
import com.quavibex.secondhandstore.CustomCtaView_320_250
import com.quavibex.secondhandstore.R
import com.quavibex.secondhandstore.zenvitec.CustomCtaView_320_100
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import java.util.HashMap

// viewType 1: main, 2: product detail, 3: search list, otherwise: daily
class SelbeRenNativeView(context: Context, messenger: BinaryMessenger, viewId: Int, val viewType: Int) :
    PlatformView, MethodCallHandler {
    /**
     * Root of the inflated ad layout. Every init branch assigns it, and getView returns it
     * whatever the viewType.
     */
    val nativeAdView: NativeAdView
    /**
     * A val with no initializer, so each branch of init must assign it. A new viewType branch has
     * to build its own controller too.
     */
    val adController: NativeAdController
    /**
     * Kept so that dispose can detach the handler. It is null after dispose, which makes a second
     * dispose do nothing.
     */
    private var channel: MethodChannel? = null

    init {
        // Values 1, 2 and 3 select MAIN, PRODUCT and SEARCH_LIST. Anything else selects DAILY,
        // including the 0 that the factory passes for type 7. Branches 1 to 3 inflate the same
        // 320x100 layout and differ only in channel name, placement and unit id resource.
        when (viewType) {
            1 -> {
                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.selberen_native_inverted_320_100, null)
                // The !! throws NullPointerException if the layout lacks R.id.nativeAdView. The
                // lookups below return null when an id is missing, and that null is stored in the
                // map.
                nativeAdView = layout.findViewById(R.id.nativeAdView)!!
                // These lookups search only inside nativeAdView, so the child ids must sit under
                // that view in the layout.
                val clickArea = nativeAdView.findViewById<LinearLayout>(R.id.adClickArea)
                val descriptionArea = nativeAdView.findViewById<LinearLayout>(R.id.descriptionArea)
                val mediaView = nativeAdView.findViewById<MediaView>(R.id.mediaView)
                val adTitle = nativeAdView.findViewById<TextView>(R.id.adTitle)
                val adIconImage = nativeAdView.findViewById<ImageView>(R.id.adIconImage)
                val adDescription = nativeAdView.findViewById<TextView>(R.id.adDescription)
                val ctaView = nativeAdView.findViewById<CustomCtaView_320_100>(R.id.ctaView)
                // The viewId is appended with no separator. For example, viewId 4 gives
                // "plugins.jnapp.views/selberen_native_banner_main_320_1004", so each platform view
                // gets its own channel.
                val channel =
                    MethodChannel(
                        messenger,
                        "plugins.jnapp.views/selberen_native_banner_main_320_100$viewId"
                    )
                // Routes every call on this channel to onMethodCall, which uses adController.
                // adController is assigned a few lines further down in the same branch.
                channel.setMethodCallHandler(this)
                this.channel = channel
                // The keys tell the controller which role each child plays. Values are typed
                // View?, so a missing child is passed on as null rather than rejected.
                val adViews = HashMap<NativeAdKeys, View?>()
                adViews[NativeAdKeys.CLICK_AREA] = clickArea
                adViews[NativeAdKeys.NATIVE_AD_VIEW] = nativeAdView
                adViews[NativeAdKeys.MEDIA_VIEW] = mediaView
                adViews[NativeAdKeys.AD_DESCRIPTION_AREA] = descriptionArea
                adViews[NativeAdKeys.AD_TITLE] = adTitle
                adViews[NativeAdKeys.AD_ICON_IMAGE] = adIconImage
                adViews[NativeAdKeys.AD_DESCRIPTION] = adDescription
                adViews[NativeAdKeys.CTA_100_VIEW] = ctaView
                // The ad unit id is read from string resources, so each placement's id is set in
                // resources rather than in code.
                adController = NativeAdController(
                    context,
                    AdPlacement.MAIN,
                    context.getString(R.string.buzz_ad_main_unit_id),
                    channel,
                    adViews
                )
            }

            // Product detail uses the same layout and keys as branch 1. Only the channel prefix,
            // AdPlacement.PRODUCT and the unit id resource differ.
            2 -> {
                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.selberen_native_inverted_320_100, null)
                nativeAdView = layout.findViewById(R.id.nativeAdView)!!
                val clickArea = nativeAdView.findViewById<LinearLayout>(R.id.adClickArea)
                val descriptionArea = nativeAdView.findViewById<LinearLayout>(R.id.descriptionArea)
                val mediaView = nativeAdView.findViewById<MediaView>(R.id.mediaView)
                val adTitle = nativeAdView.findViewById<TextView>(R.id.adTitle)
                val adIconImage = nativeAdView.findViewById<ImageView>(R.id.adIconImage)
                val adDescription = nativeAdView.findViewById<TextView>(R.id.adDescription)
                val ctaView = nativeAdView.findViewById<CustomCtaView_320_100>(R.id.ctaView)
                val channel =
                    MethodChannel(
                        messenger,
                        "plugins.jnapp.views/selberen_native_banner_prd_320_100$viewId"
                    )
                channel.setMethodCallHandler(this)
                this.channel = channel
                val adViews = HashMap<NativeAdKeys, View?>()
                adViews[NativeAdKeys.CLICK_AREA] = clickArea
                adViews[NativeAdKeys.NATIVE_AD_VIEW] = nativeAdView
                adViews[NativeAdKeys.MEDIA_VIEW] = mediaView
                adViews[NativeAdKeys.AD_DESCRIPTION_AREA] = descriptionArea
                adViews[NativeAdKeys.AD_TITLE] = adTitle
                adViews[NativeAdKeys.AD_ICON_IMAGE] = adIconImage
                adViews[NativeAdKeys.AD_DESCRIPTION] = adDescription
                adViews[NativeAdKeys.CTA_100_VIEW] = ctaView
                adController = NativeAdController(
                    context,
                    AdPlacement.PRODUCT,
                    context.getString(R.string.buzz_ad_prd_detail_unit_id),
                    channel,
                    adViews
                )
            }

            // Search list also matches branch 1, with its own channel prefix,
            // AdPlacement.SEARCH_LIST and unit id resource.
            3 -> {
                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.selberen_native_inverted_320_100, null)
                nativeAdView = layout.findViewById(R.id.nativeAdView)!!
                val clickArea = nativeAdView.findViewById<LinearLayout>(R.id.adClickArea)
                val descriptionArea = nativeAdView.findViewById<LinearLayout>(R.id.descriptionArea)
                val mediaView = nativeAdView.findViewById<MediaView>(R.id.mediaView)
                val adTitle = nativeAdView.findViewById<TextView>(R.id.adTitle)
                val adIconImage = nativeAdView.findViewById<ImageView>(R.id.adIconImage)
                val adDescription = nativeAdView.findViewById<TextView>(R.id.adDescription)
                val ctaView = nativeAdView.findViewById<CustomCtaView_320_100>(R.id.ctaView)
                val channel =
                    MethodChannel(
                        messenger,
                        "plugins.jnapp.views/selberen_native_banner_search_list_320_100$viewId"
                    )
                channel.setMethodCallHandler(this)
                this.channel = channel
                val adViews = HashMap<NativeAdKeys, View?>()
                adViews[NativeAdKeys.CLICK_AREA] = clickArea
                adViews[NativeAdKeys.NATIVE_AD_VIEW] = nativeAdView
                adViews[NativeAdKeys.MEDIA_VIEW] = mediaView
                adViews[NativeAdKeys.AD_DESCRIPTION_AREA] = descriptionArea
                adViews[NativeAdKeys.AD_TITLE] = adTitle
                adViews[NativeAdKeys.AD_ICON_IMAGE] = adIconImage
                adViews[NativeAdKeys.AD_DESCRIPTION] = adDescription
                adViews[NativeAdKeys.CTA_100_VIEW] = ctaView
                adController = NativeAdController(
                    context,
                    AdPlacement.SEARCH_LIST,
                    context.getString(R.string.buzz_ad_search_list_unit_id),
                    channel,
                    adViews
                )
            }

            else -> {
                // The default branch inflates the larger 320x250 layout. Its CTA lookup and map
                // key therefore use the 250 variants instead of the 100 ones.
                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.selberen_native_320_250, null)
                nativeAdView = layout.findViewById(R.id.nativeAdView)!!
                val clickArea = nativeAdView.findViewById<LinearLayout>(R.id.adClickArea)
                val descriptionArea = nativeAdView.findViewById<LinearLayout>(R.id.descriptionArea)
                val mediaView = nativeAdView.findViewById<MediaView>(R.id.mediaView)
                val adTitle = nativeAdView.findViewById<TextView>(R.id.adTitle)
                val adIconImage = nativeAdView.findViewById<ImageView>(R.id.adIconImage)
                val adDescription = nativeAdView.findViewById<TextView>(R.id.adDescription)
                val ctaView = nativeAdView.findViewById<CustomCtaView_320_250>(R.id.ctaView)
                val channel =
                    MethodChannel(
                        messenger,
                        "plugins.jnapp.views/selberen_native_banner_daily_320_250$viewId"
                    )
                channel.setMethodCallHandler(this)
                this.channel = channel
                val adViews = HashMap<NativeAdKeys, View?>()
                adViews[NativeAdKeys.CLICK_AREA] = clickArea
                adViews[NativeAdKeys.NATIVE_AD_VIEW] = nativeAdView
                adViews[NativeAdKeys.MEDIA_VIEW] = mediaView
                adViews[NativeAdKeys.AD_DESCRIPTION_AREA] = descriptionArea
                adViews[NativeAdKeys.AD_TITLE] = adTitle
                adViews[NativeAdKeys.AD_ICON_IMAGE] = adIconImage
                adViews[NativeAdKeys.AD_DESCRIPTION] = adDescription
                // The controller receives either CTA_250_VIEW or CTA_100_VIEW, never both,
                // depending on which branch built the map.
                adViews[NativeAdKeys.CTA_250_VIEW] = ctaView
                adController = NativeAdController(
                    context,
                    AdPlacement.DAILY,
                    context.getString(R.string.buzz_ad_daily_unit_id),
                    channel,
                    adViews
                )
            }
        }
    }

    /**
     * Every branch returns the same nativeAdView, so the result does not depend on viewType.
     */
    override fun getView(): View {
        return when (viewType) {
            0 ->
                nativeAdView
            1 ->
                nativeAdView

            2 ->
                nativeAdView


            else -> nativeAdView

        }
    }

    /**
     * After this call, messages on the channel no longer reach this view or adController.
     */
    override fun dispose() {
        channel?.setMethodCallHandler(null)
        channel = null
    }


    /**
     * All four branches behave the same. Only "isLoadFail" is answered, by passing the call and
     * its result to adController.replyLoadState. Any other method gets notImplemented, which the
     * Dart side sees as a MissingPluginException.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        when (viewType) {
            0 -> when (call.method) {
                "isLoadFail" -> adController.replyLoadState(result, call)
                else -> result.notImplemented()
            }
            1 -> when (call.method) {
                "isLoadFail" -> adController.replyLoadState(result, call)
                else -> result.notImplemented()
            }

            2 -> when (call.method) {
                "isLoadFail" -> adController.replyLoadState(result, call)
                else -> result.notImplemented()
            }

            else -> when (call.method) {
                "isLoadFail" -> adController.replyLoadState(result, call)
                else -> result.notImplemented()
            }
        }
    }
}
