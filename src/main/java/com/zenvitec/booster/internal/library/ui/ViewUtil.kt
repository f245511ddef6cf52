/*
 * Recolors a view's existing background in place, either from a color resource on a few drawable
 * types or by tint through a color filter. Static wrappers let callers outside Kotlin's extension
 * syntax use both.
 */
package com.zenvitec.booster.internal.library.ui

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat

object ViewUtil {
    /** The static forms the views call. */
    @JvmName("changeBackgroundColorOf")
    fun changeBackgroundColor(view: View, colorRes: Int) = view.changeBackgroundColor(colorRes)

    /**
     * On the JVM the wrappers and the extensions both take a View and an Int, so the JvmName
     * renames keep their signatures from clashing.
     */
    @JvmName("changeBackgroundTintOf")
    fun changeBackgroundTint(view: View, color: Int) = view.changeBackgroundTint(color)

    /**
     * colorRes is a color resource id resolved against the view's context. A null background, or
     * any other drawable type, is left unchanged.
     */
    fun View.changeBackgroundColor(colorRes: Int) {
        background?.let {
            if (it is ShapeDrawable) {
                it.paint.color = ContextCompat.getColor(context, colorRes)
            } else if (it is GradientDrawable) {
                // mutate gives this view its own drawable state, so other views sharing the same
                // background resource keep their color.
                val drawable = it.mutate() as GradientDrawable
                drawable.setColor(ContextCompat.getColor(context, colorRes))
                background = drawable
            } else if (it is ColorDrawable) {
                it.color = ContextCompat.getColor(context, colorRes)
            }
        }
    }

    fun View.changeBackgroundTint(color: Int) {
        // BlendModeColorFilter exists only from API 29 (Q); older versions use the PorterDuff form
        // with the same SRC mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC)
        } else {
            background.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC)
        }
    }
}
