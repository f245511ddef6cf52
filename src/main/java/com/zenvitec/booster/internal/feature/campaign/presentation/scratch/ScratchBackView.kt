/*
 * Builds the face shown behind the scratch overlay: a centered horizontal row with a fixed icon
 * followed by a bold label. The layout is set up once in init, and renderView must be called
 * afterwards to fill in the reward text and apply the theme's colors.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.scratch

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.library.ui.toPxFloat

internal class ScratchBackView
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {
    private val iconView = ImageView(context)
    private val label = TextView(context)

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER

        iconView.setImageResource(R.drawable.bst_ic_sports)

        // TextView.textSize is in scaled pixels, so the label follows the user's font scale.
        label.textSize = 16F
        label.typeface = Typeface.DEFAULT_BOLD

        addView(iconView)
        addView(label)
    }

    fun renderView(
        rewardText: String,
        brandColorTheme: BrandColorTheme,
    ) {
        label.text = rewardText
        label.setTextColor(brandColorTheme.getPrimaryColor(context))

        // A new drawable is created on every call, so rendering again with another theme replaces
        // the fill color.
        background =
            GradientDrawable().apply {
                setColor(brandColorTheme.getSecondaryVariantColor(context))
                cornerRadius = 12.toPxFloat(context)
            }
    }
}
