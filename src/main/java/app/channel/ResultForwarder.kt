package app.channel

import io.flutter.plugin.common.MethodChannel

/** Forwards a value computed off the main thread to the method call's [result]. */
class ResultForwarder(val result: MethodChannel.Result)
