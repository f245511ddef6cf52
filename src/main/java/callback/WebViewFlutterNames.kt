package callback

import android.webkit.WebView
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.JavaScriptChannel

// MultiTaskDispatcher's names for webview_flutter's host pieces and the engine's message handler.

typealias InstanceManager = io.flutter.plugins.webviewflutter.InstanceManager

/** A JavaScript channel made for the Dart side. */
typealias HandlerProxy = JavaScriptChannel

/** What the Dart side disposes of is destroyed first when it is a web view. */
typealias Destroyable = WebView

/** A host call's handler on its message channel. */
typealias VerificationResource = BasicMessageChannel.MessageHandler<Any?>
