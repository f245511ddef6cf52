package render

/** A render state that is rebuilt on its next use once [needsReset] is set. */
class RenderState {
    var needsReset = false
}
