// Stand-in for the Flutter engine: a named channel of method calls over the BinaryMessenger. A reply
// is a one-element list for success, [code, message, details] for an error and null for
// "not implemented", as Flutter's method codec frames them.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** The codec and task queue are taken and not used: values pass through, handlers run on the caller's thread. */
    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec, BinaryMessenger.TaskQueue taskQueue) {
        this(messenger, name);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> {
                    Result result = replyingResult(reply);
                    try {
                        handler.onMethodCall((MethodCall) message, result);
                    } catch (RuntimeException e) {
                        // As Flutter's channel does: a handler that throws answers with an error reply.
                        result.error("error", e.getMessage(), null);
                    }
                });
    }

    /** Calls a method on the Dart side; its answer, if any, goes to the callback. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> deliver(reply, callback));
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /** A Result that frames what the handler answers and hands it to the messenger's reply. */
    public static Result replyingResult(BinaryMessenger.BinaryReply reply) {
        return new Result() {
            @Override public void success(Object result) { reply.reply(Collections.singletonList(result)); }
            @Override public void error(String code, String message, Object details) { reply.reply(Arrays.asList(code, message, details)); }
            @Override public void notImplemented() { reply.reply(null); }
        };
    }

    /** Unframes a reply into the calls of a Result. */
    public static void deliver(Object reply, Result result) {
        List<?> list = (List<?>) reply;
        if (list == null) {
            result.notImplemented();
        } else if (list.size() == 1) {
            result.success(list.get(0));
        } else {
            result.error((String) list.get(0), (String) list.get(1), list.get(2));
        }
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
