// Stand-in for the webview_flutter Flutter plugin (io.flutter.plugins.webviewflutter; not served by any
// registry): only the members the dispatch hub calls.
package io.flutter.plugins.webviewflutter;

import android.os.Handler;

/**
 * A JavaScript channel of a web view, whose messages go to the Dart side through [messenger] on the
 * platform thread's [platformThreadHandler].
 */
public final class JavaScriptChannel {
    public final JavaScriptChannelFlutterApiImpl messenger;
    public final String channelName;
    public final Handler platformThreadHandler;

    public JavaScriptChannel(JavaScriptChannelFlutterApiImpl messenger, String channelName, Handler platformThreadHandler) {
        this.messenger = messenger;
        this.channelName = channelName;
        this.platformThreadHandler = platformThreadHandler;
    }
}
