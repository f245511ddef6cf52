// Stand-in for the Flutter engine's text input plugin (the engine is not served by any registry),
// under the short name the app's build gives it: only the state that the platform-view text
// input kinds of app.dispatch6.MultiHandler read and write. It talks to no input method itself.
package io.flutter.plugin.editing

import A1.f_2
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import ec.t_2
import ec.v_2

class l_2(
    /** The view text input is for. */
    @JvmField val a: View,
    /** The input method manager. */
    @JvmField val b: InputMethodManager,
) {
    /** The input target: the framework's client or a platform view. */
    @JvmField var e = f_2(k_2.NO_TARGET, 0)

    /** The client's configuration. */
    @JvmField var f: t_2? = null

    /** The editing state its listeners follow. */
    @JvmField var h = g_2(null, a)

    /** Input restarts on the next editing state. */
    @JvmField var i = false

    /** The last input connection. */
    @JvmField var j: Any? = null

    /** The client's rect on screen, once a transform came. */
    @JvmField var l: Rect? = null

    /** The framework's last known editing state. */
    @JvmField var n: v_2? = null

    /** The platform view's input connection is locked. */
    @JvmField var o = false

    /** Tells autofill that the client's view was left. */
    fun d() {}

    /** Takes the autofill configuration of a new client. */
    fun e(configuration: t_2) {}
}
