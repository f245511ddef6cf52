package com.zenvitec.buzzresource

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import kotlin.math.roundToInt

/** dp to pixels at the context's display density (150dp is 300px at density 2.0). */
fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()

/** Draws the snackbar as a rounded card set off from the screen edges. */
fun Snackbar.materialStyle(context: Context): Snackbar {
    val margin = context.resources.getDimensionPixelSize(R.dimen.zenvitec_phantombox_space_16)
    view.background = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, R.color.zenvitec_phantombox_gray_darker))
        cornerRadius = context.resources.getDimension(R.dimen.zenvitec_phantombox_corner_radius_8)
    }
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(margin, margin, margin, margin)
    return this
}
