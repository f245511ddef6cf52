package render

/**
 * Counts the time since the last render reset; DispatchTask marks the held [RenderState] for a
 * reset once 5 minutes have passed.
 */
class RenderTracker(val holder: Holder) {
    var elapsedMs = 0L

    class Holder(var target: Any?)
}
