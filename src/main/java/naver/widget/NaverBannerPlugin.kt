/*
 * Registers a view factory, built with the engine's messenger, under the view type
 * "plugin/banner_nam_widget"; Dart widgets must request that exact string. Detaching does nothing.
 */
package naver.widget

import ads.res.AppViewFactory as PlatformViewFactory
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding

class NaverBannerPlugin : FlutterPlugin {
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
