package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

/** This many dp in pixels for the context's screen. */
fun Number.toPxFloat(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)

fun Number.toPxInt(context: Context): Int = toPxFloat(context).toInt()

/** The same for a context that may be gone (a detached fragment's): 0 then. */
@JvmName("toPxIntOrZero")
fun toPxInt(value: Number, context: Context?): Int = context?.let { value.toPxInt(it) } ?: 0

/** Whether the whole view is on screen (none of it clipped or scrolled away). */
fun View.isViewFullyVisible(): Boolean {
    val visible = Rect()
    return isShown && getGlobalVisibleRect(visible) && visible.width() == width && visible.height() == height
}
