package app.dispatch6

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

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
