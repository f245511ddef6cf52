/*
 * When the plugin attaches to a Flutter engine, registers an AppViewFactory of type 0, a web view,
 * under a fixed view type name. Detaching does nothing.
 */
package ads.res

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.FlutterPlugin

class WebViewPlugin : FlutterPlugin {
    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        binding.platformViewRegistry.registerViewFactory(
            "plugins.example.views/webview", AppViewFactory(binding.binaryMessenger, 0)
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
    }
}
