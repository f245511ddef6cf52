package handlers

import io.flutter.embedding.engine.systemchannels.PlatformChannel.PlatformMessageHandler
import io.flutter.embedding.engine.systemchannels.PlatformChannel.SystemUiOverlay
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.sentry.h1_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The "flutter/platform" channel's handler (io.sentry.h1_2 kind 23 sets it on its channel): parses the
 * SystemChrome calls with the owner's parse functions and hands them to the platform message handler
 * that the owner holds in secondary. Without one the call is dropped; a value that fails to parse is
 * answered with an error.
 */
class MethodHandler(@JvmField val owner: h1_2, @JvmField val kind: Int) : MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: Result) {
        val handler = owner.secondary as PlatformMessageHandler? ?: return
        try {
            when (call.method) {
                "SystemChrome.setEnabledSystemUIOverlays" ->
                    @Suppress("UNCHECKED_CAST")
                    handler.showSystemOverlays(h1_2.parseOverlays(owner, call.arguments as JSONArray) as List<SystemUiOverlay>)
                "SystemChrome.setEnabledSystemUIMode" ->
                    handler.showSystemUiMode(h1_2.parseImmersiveMode(owner, call.arguments as String?))
                "SystemChrome.setSystemUIOverlayStyle" ->
                    handler.setSystemUiOverlayStyle(h1_2.parseSystemBarAppearance(owner, call.arguments as JSONObject))
                else -> {
                    result.notImplemented()
                    return
                }
            }
            result.success(null)
        } catch (e: JSONException) {
            result.error("error", e.message, null)
        } catch (e: NoSuchFieldException) {
            result.error("error", e.message, null)
        }
    }
}
