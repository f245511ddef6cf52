/*
 * Shows a navigation icon and title inflated into this LinearLayout and colors both with the
 * current theme's primary color. It starts with the global theme and repaints when
 * setSelbeRenTheme supplies an interstitial theme.
 */
package com.zenvitec.selberen.benefit.presentation.interstitial

import androidx.core.graphics.drawable.DrawableCompat as DrawableTint

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvitec.selberen.benefit.presentation.SelbeRenTheme
import com.zenvitec.selberen.benefit.presentation.theme.ZenvitecTheme

class InterstitialToFeedLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Starts from the global theme until setSelbeRenTheme replaces it.
     */
    private var theme: ZenvitecTheme<*> = SelbeRenTheme.globalTheme
    /**
     * Inflated with this as parent, so the link layout is attached immediately and the lookups
     * below search it.
     */
    private val linkView = View.inflate(context, R.layout.buzz_interstitial_view_interstitial_ad_link, this)
    private val navigationIcon: ImageView = linkView.findViewById(R.id.navigationIcon)!!
    private val navigationTitle: TextView = linkView.findViewById(R.id.navigationTitleText)!!

    init {
        applyTheme()
    }

    private fun applyTheme() {
        val primaryColor = theme.colorPrimary(context)
        // mutate keeps this tint from spreading to other drawables that share the same resource
        // state; SRC_ATOP paints the color only over the icon's opaque pixels.
        navigationIcon.drawable.mutate().apply {
            DrawableTint.setTintMode(this, PorterDuff.Mode.SRC_ATOP)
            DrawableTint.setTint(this, primaryColor)
        }
        navigationTitle.setTextColor(primaryColor)
    }

    fun setSelbeRenTheme(selbeRenTheme: SelbeRenInterstitialTheme) {
        theme = selbeRenTheme
        applyTheme()
    }
}
