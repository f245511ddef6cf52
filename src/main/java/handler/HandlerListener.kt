package handler

import io.flutter.plugins.webviewflutter.JavaScriptChannelFlutterApiImpl

/** The Dart side's API for a JavaScript channel's messages, which [HandlerProxyHost] hands to each channel. */
typealias HandlerListener = JavaScriptChannelFlutterApiImpl
