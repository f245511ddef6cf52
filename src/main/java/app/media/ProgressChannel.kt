package app.media

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** The video_compress plugin's channel: calls a method on the Dart side. */
class ProgressChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun send(method: String, arguments: Any?, callback: MethodChannel.Result?) {
        messenger.send(name, MethodCall(method, arguments)) { reply ->
            if (callback != null) MethodChannel.deliver(reply, callback)
        }
    }
}
