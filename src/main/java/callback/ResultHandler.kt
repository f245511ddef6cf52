package callback

import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView

/** webview_flutter's answer to a Dart call; ResultCallback kinds 0 and 1 are its `result::success`. */
typealias ResultHandler = GeneratedAndroidWebView.Result<Any?>
