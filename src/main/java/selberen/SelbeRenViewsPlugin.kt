/*
 * Registers nine platform view types with Flutter when the plugin is attached to an engine. Each
 * type is backed by a factory built from the engine's binary messenger and a distinct integer. A
 * Dart AndroidView must use one of these strings exactly to get a view from this plugin. The
 * category and search views also build their channel names from the matching strings.
 */
package selberen

import ads.res.AppViewFactory as NativeBannerViewFactory
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger

/** SelbeRenViewsPlugin */
class SelbeRenViewsPlugin : FlutterPlugin  {
    // Registers a native banner view factory for each Flutter view type
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val messenger: BinaryMessenger = flutterPluginBinding.binaryMessenger
        val registry = flutterPluginBinding.platformViewRegistry
        // search_list and search are separate types with separate integers. Renaming any string
        // here also requires changing the matching base string in the view class and on the Dart
        // side.
        registry.registerViewFactory("plugins.jnapp.views/selberen_native_banner_main_320_100", NativeBannerViewFactory(messenger, 8))
        registry.registerViewFactory("plugins.jnapp.views/selberen_native_banner_my_info_320_100", NativeBannerViewFactory(messenger, 9))
        registry.registerViewFactory("plugins.jnapp.views/selberen_native_banner_prd_320_100", NativeBannerViewFactory(messenger, 10))
        registry.registerViewFactory("plugins.jnapp.views/selberen_native_banner_store_detail_320_100", NativeBannerViewFactory(messenger, 13))
        registry.registerViewFactory("plugins.jnapp.views/selberen_native_banner_search_list_320_100", NativeBannerViewFactory(messenger, 12))
        registry.registerViewFactory("plugins.jnapp.views/selberen_native_banner_alarm_list_320_100", NativeBannerViewFactory(messenger, 5))
        registry.registerViewFactory("plugins.jnapp.views/selberen_native_banner_search_320_100", NativeBannerViewFactory(messenger, 11))
        registry.registerViewFactory("plugins.jnapp.views/selberen_native_banner_daily_320_250", NativeBannerViewFactory(messenger, 7))
        registry.registerViewFactory("plugins.jnapp.views/selberen_native_banner_category_320_100", NativeBannerViewFactory(messenger, 6))
    }

    /**
     * This method does nothing, so the factories registered above are not removed here.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {}

}
