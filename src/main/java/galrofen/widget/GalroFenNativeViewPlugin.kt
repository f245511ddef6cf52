/*
 * Registers a view factory, built with the engine's messenger, under the view type
 * "plugin/galrofen_native_widget"; Dart widgets must use that exact string. Detaching does
 * nothing.
 */
package galrofen.widget

import ads.res.AppViewFactory as PlatformViewFactory
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding

class GalroFenNativeViewPlugin : FlutterPlugin {

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        flutterPluginBinding
            .platformViewRegistry
            .registerViewFactory(
                "plugin/galrofen_native_widget",
                PlatformViewFactory(flutterPluginBinding.binaryMessenger, 2)
            )
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {}
}
