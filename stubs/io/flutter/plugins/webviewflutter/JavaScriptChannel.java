// Stand-in for the webview_flutter Flutter plugin (io.flutter.plugins.webviewflutter; not served by any
// registry): only the members the dispatch hub calls.
package io.flutter.plugins.webviewflutter;

/** A JavaScript channel of a web view, whose messages go to the Dart side through [messenger]. */
public final class JavaScriptChannel {
    public final JavaScriptChannelFlutterApiImpl messenger;
    public final String channelName;

    public JavaScriptChannel(JavaScriptChannelFlutterApiImpl messenger, String channelName) {
        this.messenger = messenger;
        this.channelName = channelName;
    }
}
