// Stand-in (Flutter engine, not served): the editable text state whose changes listeners follow,
// under the app build's short name.
package io.flutter.plugin.editing

import android.view.View
import ec.v_2

class g_2(var state: v_2?, val view: View) {
    val listeners = ArrayList<Any>()

    /** Adds a listener. */
    fun a(listener: Any) {
        listeners.add(listener)
    }

    /** Removes a listener. */
    fun e(listener: Any) {
        listeners.remove(listener)
    }

    /** Takes the framework's editing state. */
    fun f(state: v_2) {
        this.state = state
    }
}
