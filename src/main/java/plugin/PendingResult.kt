package plugin

import io.flutter.plugin.common.MethodChannel

/** A method-channel result not answered yet; null once it has been answered. */
class PendingResult(var result: MethodChannel.Result?)
