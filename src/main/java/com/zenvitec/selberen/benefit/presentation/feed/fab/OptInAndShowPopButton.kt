/*
 * Extended floating action button that takes its background tint and icon from a theme and
 * collapses or expands with scrolling. It begins with the global theme, and setSelbeRenTheme swaps
 * the theme and reapplies it; onScroll switches between extended and shrunk at an offset of 10.
 */
package com.zenvitec.selberen.benefit.presentation.feed.fab

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.content.res.AppCompatResources

import com.zenvitec.selberen.benefit.presentation.SelbeRenTheme
import com.zenvitec.selberen.benefit.presentation.theme.ZenvitecTheme
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * The context is wrapped in the MaterialComponents theme so the Material button can be built even
 * from a host context that lacks that theme.
 */
internal class OptInAndShowPopButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.extendedFloatingActionButtonStyle,
) : ExtendedFloatingActionButton(
    ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents),
    attrs,
    defStyleAttr
) {
    /**
     * Starts from the global theme; setSelbeRenTheme replaces it and reapplies the colors and icon.
     */
    private var theme: ZenvitecTheme<*> = SelbeRenTheme.globalTheme

    /**
     * Runs after the theme property initializer above it, so applyTheme already sees the global
     * theme.
     */
    init {
        applyTheme()
    }

    private fun applyTheme() {
        backgroundTintList = ColorStateList.valueOf(theme.colorPrimary(context))
        icon = AppCompatResources.getDrawable(context, theme.rewardIcon)
        invalidate()
    }

    fun onScroll(
        calculatedVerticalScrollOffset: Int
    ) {
        // The isExtended checks call extend or shrink only on a state change. Example: offset 4
        // while shrunk extends; offset 10 while extended shrinks; offset 12 while shrunk does
        // nothing.
        if (calculatedVerticalScrollOffset < 10 && !isExtended) {
            extend()
        } else if (calculatedVerticalScrollOffset >= 10 && isExtended) {
            shrink()
        }
    }

    fun setSelbeRenTheme(zenvitecTheme: ZenvitecTheme<*>) {
        theme = zenvitecTheme
        applyTheme()
    }

    companion object
}
