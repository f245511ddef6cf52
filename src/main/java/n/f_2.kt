package n

import android.os.Handler
import android.os.Looper

/**
 * A cascading menu popup's hover state (appcompat keeps CascadingMenuPopup package-private): the
 * handler [g] that posts submenu hover actions, the menus shown [i] (outermost first), and whether
 * a menu closes now without its exit animation.
 */
class f_2 {
    @JvmField val g = Handler(Looper.getMainLooper())
    @JvmField val i = ArrayList<e_2>()
    @JvmField var shouldCloseImmediately = false
}
