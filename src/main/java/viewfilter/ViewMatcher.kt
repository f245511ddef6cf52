package viewfilter

import android.view.View

/** Picks views: MultiTaskDispatcher matches a view that is an instance of any of its classes. */
interface ViewMatcher {
    fun isInstanceOfAny(view: View?): Boolean
}
