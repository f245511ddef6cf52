package app.observer

import android.view.View
import android.view.ViewTreeObserver

/** Runs [listener] once, at the [view]'s next pre-draw, and removes itself. */
class PreDrawHook(val view: View, val listener: Runnable) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        listener.run()
        return true
    }
}
