/*
 * Serves one WebView embedded by Dart: construction builds the WebView and a per-view method
 * channel and registers as its handler, so calls reach onMethodCall until dispose detaches the
 * handler and destroys the WebView.
 */
package webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

/**
 * A WebView embedded by the Dart side (view type "plugins.example.views/webview"). Its channel
 * "plugins.example.views/webview_<viewId>" takes "loadUrl" with the URL.
 */
class WebViewPlatformView(context: Context, messenger: BinaryMessenger, viewId: Int) :
    PlatformView, MethodChannel.MethodCallHandler {
    private val webView = WebView(context)
    /**
     * The view id in the name keeps each embedded view's channel apart.
     */
    private val channel = MethodChannel(messenger, "plugins.example.views/webview_$viewId")

    init {
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "loadUrl" -> {
                // The argument must be a String, or the cast throws.
                webView.loadUrl(call.arguments as String)
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    override fun getView(): View = webView

    override fun dispose() {
        // The handler comes off before destroy, so no later call reaches a destroyed WebView.
        channel.setMethodCallHandler(null)
        webView.destroy()
    }
}
