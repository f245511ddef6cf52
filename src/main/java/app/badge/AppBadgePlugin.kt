/*
 * Bridges the "app_badge_plus" method channel to BadgeUtil, so Dart code can set the launcher
 * badge count and ask whether the launcher supports badges. onAttachedToEngine creates the
 * channel, registers this object as its handler and keeps the application context.
 * onDetachedFromEngine removes the handler and drops the context. Every call arrives in
 * onMethodCall. The support answer is kept in BadgeUtil.badgeSupported under BadgeUtil.lock, so it
 * is shared by every instance and reused once set.
 */
package app.badge

import android.content.Context
import android.util.Log
import badges.BadgeUtil
import io.flutter.plugin.common.MethodChannel.Result as ChannelResult
import io.flutter.plugin.common.MethodChannel as EventSink2
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import me.liolin.app_badge_plus.badge.BadgeException
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding

class AppBadgePlugin : FlutterPlugin, MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private lateinit var channel: EventSink2
    /**
     * Null before attach and after detach; both handlers check it so a late call skips the badge
     * work instead of using a stale context.
     */
    private var context: Context? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        channel = EventSink2(flutterPluginBinding.binaryMessenger, "app_badge_plus")
        channel.setMethodCallHandler(this)

        context = flutterPluginBinding.applicationContext
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        // Clearing the handler stops the channel from delivering further calls to this detached
        // instance.
        channel.setMethodCallHandler(null)
        context = null
    }

    override fun onMethodCall(call: MethodCall, result: ChannelResult) {
        when (call.method) {
            "updateBadge" -> {
                // The arguments must be a map whose "count" entry is an Int; a missing or
                // differently typed value makes the cast throw before any reply is sent.
                val count = (call.arguments as Map<*, *>)["count"] as Int

                // Without a context the badge is left unchanged, yet the call still reports
                // success below.
                context?.let {
                    BadgeUtil.update(it, count)
                }

                result.success(null)
            }
            "isSupported" -> {
                // A local copy of the mutable property lets the null check smart-cast for the
                // whole block.
                val context = this.context
                var supported = false
                if (context != null) {
                    // Support is checked once and cached, with up to three attempts
                    if (BadgeUtil.badgeSupported == null) {
                        synchronized(BadgeUtil.lock) {
                            // Checked again inside the lock so a caller that waited on another
                            // thread's probe reuses its answer instead of probing again.
                            if (BadgeUtil.badgeSupported == null) {
                                // Example: if attempt one finds no support, false is stored and
                                // the loop goes on; if attempt two succeeds, an initial update is
                                // pushed, true is stored and the loop stops. After three failures
                                // the stored answer stays false.
                                for (i in 0 until 3) {
                                    try {
                                        Log.i("Badge", "Checking if launcher supports badge, attempt " + (i + 1))
                                        if (BadgeUtil.isLauncherSupported(context)) {
                                            BadgeUtil.update(context)
                                            BadgeUtil.badgeSupported = true
                                            Log.i("Badge", "Badge is supported by launcher")
                                            break
                                        }
                                        Log.e("Badge", "Failed to initialize badge")
                                        BadgeUtil.badgeSupported = false
                                    } catch (e: BadgeException) {
                                        BadgeUtil.badgeSupported = false
                                    }
                                }
                            }
                        }
                    }
                    // Reads the cached answer even when this call did not probe, so later calls
                    // skip the launcher check.
                    supported = BadgeUtil.badgeSupported ?: false
                }
                // A detached plugin with no context always reports false.
                result.success(supported)
            }
            else -> result.notImplemented()
        }
    }
}
