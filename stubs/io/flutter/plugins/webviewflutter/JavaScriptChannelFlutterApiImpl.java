// Stand-in for the webview_flutter Flutter plugin (io.flutter.plugins.webviewflutter; not served by any
// registry): only the members the dispatch hub calls.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import java.util.Arrays;

/** Sends a JavaScript channel's messages to the Dart side. */
public final class JavaScriptChannelFlutterApiImpl {
    public final BinaryMessenger binaryMessenger;
    public final InstanceManager registry;

    public JavaScriptChannelFlutterApiImpl(BinaryMessenger binaryMessenger, InstanceManager registry) {
        this.binaryMessenger = binaryMessenger;
        this.registry = registry;
    }

    public void postMessage(Long identifier, String message, BasicMessageChannel.Reply<Void> callback) {
        binaryMessenger.send("dev.flutter.pigeon.JavaScriptChannelFlutterApi.postMessage",
                Arrays.asList(identifier, message), reply -> callback.reply(null));
    }
}
