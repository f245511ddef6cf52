package handlers

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The method-call handler of a hub's platform channel; [kind] 19 is the "flutter/deferredcomponent"
 * channel that MediaUtils opens for [target]. No deferred-component manager is injected here, so its
 * calls are left unanswered, as the engine's own handler does when it has no manager.
 */
class DispatchHandler(@JvmField val target: Any?, @JvmField val kind: Int) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    }
}
