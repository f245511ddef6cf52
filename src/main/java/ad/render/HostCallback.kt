package ad.render

/**
 * The callbacks an [AdHost] gives (app.bridge3.CallbackHandler kinds): the complete callback acts
 * on its [target]; the state callback is told the screen's state.
 */
interface HostCallback {
    val target: Any?

    /** 1 loaded, 2 failed (with the message), 3 closeable. */
    fun onStateChanged(state: Int, message: String?)
}
