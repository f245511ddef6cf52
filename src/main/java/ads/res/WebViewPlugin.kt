package ads.res

import cc.b_2
import cc.c_2
import io.flutter.plugin.platform.o_2

class WebViewPlugin : c_2 {
    /**
     * Registers the factory with type 0, so this view id builds WebViewPlatformView.
     */
    override fun onAttachedToEngine(binding: b_2) {
        (binding.e as o_2).h(
            "plugins.example.views/webview", AppViewFactory(binding.c, 0)
        )
    }

    override fun onDetachedFromEngine(binding: b_2) {
    }
}
