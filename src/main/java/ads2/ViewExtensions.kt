/*
 * Helpers that look up strings, colors, drawables and pixel sizes through a view's context. They
 * also offer the same lookups with the arguments swapped, a dp-to-pixel conversion, and a layout
 * call that places a child at a given corner.
 */
package ads2

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat as ColorResolver
import androidx.core.content.ContextCompat as DrawableResolver

/**
 * Marks the SDK's views that use the helpers below (AdMuteView, GfpNativeSimpleAdView, ...).
 */
interface ViewExtensions

fun View.getViewDrawable(resId: Int): Drawable? {
    return DrawableResolver.getDrawable(context, resId)
}

fun View.getViewString(resId: Int): String {
    return context.getString(resId)
}

fun View.getViewColor(resId: Int): Int {
    return ColorResolver.getColor(context, resId)
}

fun View.getViewDimensionPixelSize(resId: Int): Int {
    return context.resources.getDimensionPixelSize(resId)
}

/** The same helpers with the resource first and the view second, as the native renderer calls them. */
fun getResString(resId: Int, view: View): String = view.getViewString(resId)

fun getResColor(resId: Int, view: View): Int = view.getViewColor(resId)

fun getResDrawable(resId: Int, view: View): Drawable? = view.getViewDrawable(resId)

fun getDimensionPixelSize(resId: Int, view: View): Int = view.getViewDimensionPixelSize(resId)

fun FrameLayout.dpToPx(dp: Float): Int {
    val metrics = context.resources.displayMetrics
    // The result is floored, not rounded: 1 dp at density 2.625 gives 2 px.
    val px = kotlin.math.floor(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)).toInt()
    return px
}

/**
 * The view must be measured first. A GONE view gets a zero-size box at (left, top).
 */
fun layoutAt(
    view: View,
    left: Int,
    top: Int,
) {
    view.layout(
        left,
        top,
        left + if (view.visibility != View.GONE) view.measuredWidth else 0,
        top + if (view.visibility != View.GONE) view.measuredHeight else 0,
    )
}
