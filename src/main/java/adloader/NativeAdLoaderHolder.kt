/*
 * Builds a banner ad for the placement in the creation params, forwards three of its listener
 * events to a per-widget method channel, and starts the load right away. The channel's incoming
 * calls go to a CallbackAdapter wrapping this holder, and dispose unhooks that adapter and
 * destroys the loader.
 */
package adloader

import ad.view.AdRequestConfig2
import ad.view.AdUnitConfig
import ad.view.AdViewListener
import ad.view.BannerAd
import ad.view.BannerAdContainer
import android.content.Context
import android.view.View
import app.adapter.CallbackAdapter
import com.naver.gfpsdk.GfpError
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

/**
 * Shows one NAM banner (view type 3, "plugin/banner_nam_widget"): the ad SDK's banner view for the
 * ad unit named by "placementId", loaded at once. Its events go to Dart over
 * "joongna.mobile/advertise_channel/nam/<channelKey>", where Dart's "loadNaverAd" loads it again.
 */
class NativeAdLoaderHolder(messenger: BinaryMessenger, context: Context, creationParams: Map<String?, Any?>?) : PlatformView {
    /**
     * With no creation params or no "placementId", the ad unit id becomes the string "null".
     */
    val loader = BannerAd(context, AdRequestConfig2(AdUnitConfig().apply { setAdUnitId(creationParams?.get("placementId").toString()) }))
    /**
     * The "channelKey" suffix gives each widget its own channel; a missing key also becomes
     * "null".
     */
    private val channel = MethodChannel(messenger, "joongna.mobile/advertise_channel/nam/" + creationParams?.get("channelKey").toString())

    init {
        // The listener is set before loadAd, so the first load's outcome reaches Dart.
        loader.setAdListener(object : AdViewListener() {
            override fun onAdLoaded(adView: BannerAdContainer) = channel.invokeMethod("onAdRequestCompleted", null)

            // Dart gets no arguments here, so the GfpError's details stay on the native side.
            override fun onError(adView: BannerAdContainer, error: GfpError) = channel.invokeMethod("onAdRequestFailed", null)

            override fun onAdClicked(adView: BannerAdContainer) = channel.invokeMethod("onAdClicked", null)

            override fun onAdImpression(adView: BannerAdContainer) {}

            override fun onAdMuted(adView: BannerAdContainer) {}

            override fun onAdMetaChanged(adView: BannerAdContainer, meta: Map<Any?, Any?>?) {}

            override fun onAdSizeChanged(adView: BannerAdContainer) {}
        })
        loader.loadAd()
        channel.setMethodCallHandler(CallbackAdapter(this))
    }

    override fun getView(): View = loader

    override fun dispose() {
        channel.setMethodCallHandler(null)
        // The handler is cleared first so Dart calls stop reaching this holder; a null adLoader
        // skips the destroy.
        loader.adLoader?.destroy()
    }
}
