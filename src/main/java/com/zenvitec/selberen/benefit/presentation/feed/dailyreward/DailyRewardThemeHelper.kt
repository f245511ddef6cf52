/*
 * Tints a drawable with a color resource: the color id is resolved against the given context, then
 * applied through the drawable's compat wrapper.
 */
package com.zenvitec.selberen.benefit.presentation.feed.dailyreward

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object DailyRewardThemeHelper {
    fun setTint(context: Context, drawable: Drawable, color: Int) {
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, color))
    }
}
