package actions

import android.view.View
import java.lang.ref.WeakReference
import watch.PreDrawTracker

/** A view action run on the main thread; kind 2 (the one posted, by DispatchTask kind 25) moves a
 *  [PreDrawTracker]'s pre-draw listener onto the view's current tree observer. */
class ViewAction(private val kind: Int, private val tracker: PreDrawTracker, private val view: View) : Runnable {
    override fun run() {
        val observer = view.viewTreeObserver
        val previous = tracker.observerRef.get()
        if (observer === previous) return
        if (previous != null && previous.isAlive) previous.removeOnPreDrawListener(tracker.preDrawListener)
        observer.addOnPreDrawListener(tracker.preDrawListener)
        tracker.observerRef = WeakReference(observer)
    }
}
