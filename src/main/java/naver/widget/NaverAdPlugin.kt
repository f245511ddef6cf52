/*
 * Registers a view factory, built with the engine's messenger, under the view type
 * "plugin/naver_ad_widget", which Dart widgets must name exactly. Detaching does nothing.
 */
package naver.widget

import ads.res.AppViewFactory as PlatformViewFactory
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding

class NaverAdPlugin : FlutterPlugin {
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        flutterPluginBinding.platformViewRegistry
            .registerViewFactory(
                "plugin/naver_ad_widget",
                PlatformViewFactory(flutterPluginBinding.binaryMessenger, 4)
            )
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {}
}
