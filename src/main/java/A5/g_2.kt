package A5

import D6.L1_2
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import app.bridge.TaggedWrapper
import app.dispatch6.MultiHandler

/**
 * A posted task (one class for several short tasks). Kind 19, a hovered menu item: the submenu
 * after the hovered one ([next]) closes at once, then an enabled item with a submenu opens it,
 * keeping [menu] open; [host] is the hover listener over its popup (n.f_2). Kind 0, a measurement
 * event that TaggedWrapper's event interceptor posted to the measurement worker: the service logs it.
 */
class g_2 private constructor(
    val kind: Int,
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
) : Runnable {
    constructor(host: MultiHandler, next: n.e_2?, item: MenuItem, menu: MenuBuilder, kind: Int, flag: Boolean) :
        this(kind, host, next, item, menu)

    constructor(wrapper: TaggedWrapper, appId: String?, eventName: String?, bundle: Bundle?) :
        this(0, wrapper, appId, eventName, bundle)

    override fun run() {
        if (kind == 0) {
            ((a as TaggedWrapper).target as L1_2).logEvent(b as String?, c as String?, d as Bundle?)
            return
        }
        val popup = (a as MultiHandler).target as n.f_2
        val next = b as n.e_2?
        val item = c as MenuItem
        if (next != null) {
            popup.shouldCloseImmediately = true
            next.b.close(false)
            popup.shouldCloseImmediately = false
        }
        if (item.isEnabled && item.hasSubMenu()) {
            (d as MenuBuilder).performItemAction(item, Menu.FLAG_PERFORM_NO_CLOSE)
        }
    }
}
