package watch

import actions.ViewAction
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

/**
 * Tracks where a view is drawn: a scheduled load task (DispatchTask kind 25) captures the view's visible
 * area, or hands on what is pending, while the view lives; once the view is gone its pre-draw listener
 * comes off. [onCaptured] receives what was captured.
 */
class PreDrawTracker(view: View, private val onCaptured: (List<Rect?>) -> Unit) {
    val lock = Any()
    var isScheduled = false
    /** 3: tracking. */
    var state = 0
    val viewRef = WeakReference(view)
    var observerRef = WeakReference<ViewTreeObserver>(null)
    /** Set from the main thread by [ViewAction] kind 2 on the view's current observer. */
    val preDrawListener = ViewTreeObserver.OnPreDrawListener { true }
    var captureAll = false
    val pending = ArrayList<Rect?>()

    fun runOnMain(action: Runnable) {
        Handler(Looper.getMainLooper()).post(action)
    }

    /** Records the view's visible area (null while it is off screen), then hands it on when [notify] is set. */
    fun capture(notify: Boolean) {
        val view = viewRef.get() ?: return
        val rect = Rect()
        pending.add(if (view.getGlobalVisibleRect(rect)) rect else null)
        if (notify) flush(true)
    }

    /** Hands what was captured to [onCaptured]; [clear] empties it afterwards. */
    fun flush(clear: Boolean) {
        onCaptured(ArrayList(pending))
        if (clear) pending.clear()
    }
}
