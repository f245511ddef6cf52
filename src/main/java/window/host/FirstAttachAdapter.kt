package window.host

import android.app.Activity
import android.view.View

/** Registers [activity]'s window with [host] once its decor view is attached (its window token exists then). */
class FirstAttachAdapter(val host: WindowHost, val activity: Activity) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
        val windowToken = activity.window?.attributes?.token ?: return
        host.registerWindow(windowToken, activity)
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
