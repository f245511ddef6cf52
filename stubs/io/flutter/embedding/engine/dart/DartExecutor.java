// Stand-in for the Flutter engine: the messenger of one engine. Platform handlers are set by the
// app's code; the Dart side (the start command, the tests) sets its own handlers with
// setDartMessageHandler and calls the platform with sendToPlatform.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

public final class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> platformHandlers = new ConcurrentHashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new ConcurrentHashMap<>();
    private volatile BiConsumer<String, Object> unhandledDartMessages;

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        BiConsumer<String, Object> watcher = unhandledDartMessages;
        if (watcher != null && !dartHandlers.containsKey(channel)) watcher.accept(channel, message);
        dispatch(dartHandlers.get(channel), message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) platformHandlers.remove(channel); else platformHandlers.put(channel, handler);
    }

    /** The Dart side's end: sends a message to the platform handler of the channel. */
    public void sendToPlatform(String channel, Object message, BinaryReply callback) {
        dispatch(platformHandlers.get(channel), message, callback);
    }

    /** The Dart side's end: receives what the platform sends on the channel. */
    public void setDartMessageHandler(String channel, BinaryMessageHandler handler) {
        dartHandlers.put(channel, handler);
    }

    /** The Dart side's end: sees each message sent to a channel that has no Dart handler. */
    public void setUnhandledDartMessageWatcher(BiConsumer<String, Object> watcher) {
        unhandledDartMessages = watcher;
    }

    private static void dispatch(BinaryMessageHandler handler, Object message, BinaryReply callback) {
        // As in Flutter, a message to a channel that has no handler is answered with null.
        if (handler != null) {
            handler.onMessage(message, callback == null ? reply -> { } : callback);
        } else if (callback != null) {
            callback.reply(null);
        }
    }
}
