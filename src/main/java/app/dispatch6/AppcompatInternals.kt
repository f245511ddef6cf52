package app.dispatch6

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import android.view.Menu
import android.view.MenuItem
import java.util.concurrent.CopyOnWriteArrayList

// appcompat's own fields that MultiHandler's menu kinds (copies of Toolbar's and ActionMenuView's
// callbacks) read; appcompat keeps them private or package-private.

private fun Any.fieldOf(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The toolbar that set this menu listener (Toolbar's own listener, a package-private class, holds it as this$0). */
val ActionMenuView.OnMenuItemClickListener.a: Any?
    get() = fieldOf(javaClass, "this\$0")

/** ActionMenuView.mOnMenuItemClickListener. */
val ActionMenuView.A: ActionMenuView.OnMenuItemClickListener?
    get() = fieldOf(ActionMenuView::class.java, "mOnMenuItemClickListener") as ActionMenuView.OnMenuItemClickListener?

/** ActionMenuView.mMenuBuilderCallback. */
val ActionMenuView.v: MenuBuilder.Callback?
    get() = fieldOf(ActionMenuView::class.java, "mMenuBuilderCallback") as MenuBuilder.Callback?

/** ActionMenuView.mPresenter (an ActionMenuPresenter, a package-private class). */
val ActionMenuView.t: MenuPresenter?
    get() = fieldOf(ActionMenuView::class.java, "mPresenter") as MenuPresenter?

/** ActionMenuPresenter.isOverflowMenuShowing(). */
fun MenuPresenter.h(): Boolean =
    javaClass.getMethod("isOverflowMenuShowing").apply { isAccessible = true }.invoke(this) as Boolean

/** Toolbar.mMenuView. */
val Toolbar.a: ActionMenuView
    get() = fieldOf(Toolbar::class.java, "mMenuView") as ActionMenuView

/** Toolbar.mOnMenuItemClickListener. */
val Toolbar.I: Toolbar.OnMenuItemClickListener?
    get() = fieldOf(Toolbar::class.java, "mOnMenuItemClickListener") as Toolbar.OnMenuItemClickListener?

/** Toolbar.mMenuBuilderCallback. */
val Toolbar.O: MenuBuilder.Callback?
    get() = fieldOf(Toolbar::class.java, "mMenuBuilderCallback") as MenuBuilder.Callback?

/**
 * A menu provider of a toolbar's menu host: the fragment manager's (core 1.7's MenuProvider and fragment 1.5's
 * provider, which tells the fragment manager `a`; the served core 1.5 / fragment 1.3.6 have neither).
 */
class MenuHostProvider(val a: FragmentManager)

/**
 * Toolbar.mMenuHostHelper (appcompat 1.4+). The served appcompat 1.3.1 toolbar has no menu host: its fragments'
 * menus are prepared and their items selected through the window callback, so the host selects no item (`a`)
 * and holds no provider (`b`).
 */
class ToolbarMenuHost {
    fun a(item: MenuItem) = false
    val b = CopyOnWriteArrayList<MenuHostProvider>()
}

val Toolbar.G: ToolbarMenuHost
    get() = ToolbarMenuHost()

/** FragmentManager.dispatchPrepareOptionsMenu (package-private). */
fun FragmentManager.s(menu: Menu): Boolean = FragmentManager::class.java
    .getDeclaredMethod("dispatchPrepareOptionsMenu", Menu::class.java).apply { isAccessible = true }.invoke(this, menu) as Boolean
