/*
 * Wraps an AdFit banner as a Flutter platform view. The init sets the placement id, adds a
 * listener that passes load success, load failure and clicks to Dart as method calls with no
 * arguments, and then starts the first load. Dispose removes the channel's handler before it
 * destroys the banner.
 */
package adview

import android.content.Context
import android.view.View
import app.bridge3.CallbackHandler
import com.kakao.adfit.ads.AdListener
import com.kakao.adfit.ads.ba.BannerAdView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

/**
 * Shows one Kakao AdFit banner (view type 1) and forwards its events to Dart over the channel
 * "joongna.mobile/advertise_channel/kakao/<channelKey>"; Dart's "loadKakaoAdfit" reloads it.
 */
class AdPlatformView(messenger: BinaryMessenger, context: Context, creationParams: Map<String?, Any?>?) : PlatformView {
    val adView = BannerAdView(context)
    /**
     * Each view gets its own channel through the channelKey creation param; a missing param or map
     * becomes the text "null" in the name.
     */
    private val channel = MethodChannel(messenger, "joongna.mobile/advertise_channel/kakao/" + creationParams?.get("channelKey").toString())

    init {
        adView.setClientId(creationParams?.get("placementId").toString())
        adView.setAdListener(object : AdListener {
            override fun onAdLoaded() {
                channel.invokeMethod("onAdRequestCompleted", null)
            }

            override fun onAdFailed(errorCode: Int) {
                // The error code is dropped, so Dart learns only that the request failed.
                channel.invokeMethod("onAdRequestFailed", null)
            }

            override fun onAdClicked() {
                channel.invokeMethod("onAdClicked", null)
            }
        })
        adView.loadAd()
        channel.setMethodCallHandler(CallbackHandler(this, 20))
    }

    override fun getView(): View = adView

    override fun dispose() {
        channel.setMethodCallHandler(null)
        adView.destroy()
    }
}
