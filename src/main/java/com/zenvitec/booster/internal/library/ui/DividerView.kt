/*
 * Plain view whose whole area is filled with the subtle border color from resources, set once at
 * construction. Its size comes entirely from the layout.
 */
package com.zenvitec.booster.internal.library.ui

import androidx.core.content.ContextCompat

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zenvitec.booster.R

internal class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    init {
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.bst_border_subtle,
            ),
        )
    }
}
