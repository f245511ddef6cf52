// Stand-in for the Flutter engine (not served by any registry): a messenger that routes messages by
// channel name between the app's platform handlers and the Dart side, which the start command and
// the tests play. Messages pass through as objects; no bytes are encoded.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sends a message from the platform to the Dart side of the channel. */
    void send(String channel, Object message, BinaryReply callback);

    /** Sets (or, with null, clears) the platform handler of a channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    /** The thread a handler runs on; here every handler runs on the caller's thread. */
    interface TaskQueue {
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
