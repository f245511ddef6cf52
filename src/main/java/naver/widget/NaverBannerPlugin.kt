package naver.widget

import ads.res.PlatformViewFactory
import plugins.FlutterPlugin
import plugins.FlutterPluginBinding

class NaverBannerPlugin : FlutterPlugin {
    /**
     * Dart must create the view with this exact type string to get the banner.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        flutterPluginBinding
            .platformViewRegistry
            .registerViewFactory(
                "plugin/banner_nam_widget",
                PlatformViewFactory(flutterPluginBinding.binaryMessenger, 3)
            )
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {}
}
