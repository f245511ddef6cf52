package ads.res

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding as b_2
import io.flutter.embedding.engine.plugins.FlutterPlugin as c_2

class WebViewPlugin : c_2 {
    /**
     * Registers the factory with type 0, so this view id builds WebViewPlatformView.
     */
    override fun onAttachedToEngine(binding: b_2) {
        binding.platformViewRegistry.registerViewFactory(
            "plugins.example.views/webview", AppViewFactory(binding.binaryMessenger, 0)
        )
    }

    override fun onDetachedFromEngine(binding: b_2) {
    }
}
