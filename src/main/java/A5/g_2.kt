package A5

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import app.dispatch6.MultiHandler

/**
 * A posted action of a hovered menu item (one class for several short tasks; kind 19): the
 * submenu after the hovered one ([next]) closes at once, then an enabled item with a submenu
 * opens it, keeping [menu] open. [host] is the hover listener over its popup (n.f_2).
 */
class g_2(
    val host: MultiHandler,
    val next: n.e_2?,
    val item: MenuItem,
    val menu: MenuBuilder,
    val kind: Int,
    val flag: Boolean,
) : Runnable {
    override fun run() {
        val popup = host.target as n.f_2
        if (next != null) {
            popup.shouldCloseImmediately = true
            next.b.close(false)
            popup.shouldCloseImmediately = false
        }
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performItemAction(item, Menu.FLAG_PERFORM_NO_CLOSE)
        }
    }
}
