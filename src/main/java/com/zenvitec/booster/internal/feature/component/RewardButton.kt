/*
 * Lays out a rounded tile with an icon above a title and a small count badge pinned to the icon's
 * top-right corner, acting as a ComponentView. init builds and constrains the three children once.
 * renderView accepts only a RewardButtonComponent, fills the views, colours the badge from the
 * brand theme and sends every tap to the action listener.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import androidx.core.content.ContextCompat

internal class RewardButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ComponentView {

    private val titleView: TextView = TextView(context)
    private val iconView: ImageView = ImageView(context).apply {
        adjustViewBounds = true
    }
    private val amountView: TextView = TextView(context)

    init {
        val titleId = View.generateViewId()
        val iconId = View.generateViewId()

        // titleId is given to the icon and iconId to the title; the constraints below use these
        // names crosswise to chain the icon above the title.
        iconView.id = titleId
        titleView.id = iconId

        // Constraint targets of 0 refer to the parent layout.
        addView(iconView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 32.toPxInt(context)).apply {
            topToTop = 0
            bottomToTop = iconId
            leftToLeft = 0
            rightToRight = 0
            // 2 is the packed chain style, so the icon and title sit together, centred vertically,
            // with the 12 margins at top and bottom.
            verticalChainStyle = 2
            topMargin = 12.toPxInt(context)
        })
        addView(titleView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToBottom = titleId
            bottomToBottom = 0
            leftToLeft = 0
            rightToRight = 0
            bottomMargin = 12.toPxInt(context)
        })
        titleView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.bst_text_subtle))
            textSize = 14f
        }

        addView(
            amountView,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Aligning the badge's top and right edges to the icon's places it over the icon's
                // top-right corner.
                topToTop = titleId
                rightToRight = titleId
            }
        )
        amountView.apply {
            setTextColor(Color.WHITE)
            textSize = 12f
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            height = 16.toPxInt(context)
            minimumWidth = 16.toPxInt(context)
            // The fixed height of 16, minimum width of 16 and side padding of 4 keep a
            // one-character count roughly round, while longer text widens the badge into a pill.
            setPadding(4.toPxInt(context), 0, 4.toPxInt(context), 0)
        }
    }

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?
    ) {
        // Any other CampaignComponent type is rejected with an exception before any view is
        // changed.
        if (component !is RewardButtonComponent) {
            throw Exception("RewardButton needs RewardButtonComponent")
        }

        this.layoutParams = layoutParams

        iconView.setImageResource(component.imageId)
        titleView.text = component.text
        // An empty amount hides the badge with INVISIBLE rather than GONE; the badge overlays the
        // icon in either case.
        if (component.amount.isNotEmpty()) {
            amountView.background = GradientDrawable().apply {
                setColor(brandColorTheme.getPrimaryColor(context))
                cornerRadius = 99.toPxFloat(context)
            }
            amountView.text = component.amount
        } else {
            amountView.visibility = View.INVISIBLE
        }
        background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.bst_background_subtle))
            cornerRadius = 8.toPxFloat(context)
        }
        // The whole tile is clickable and always reports Action.Empty; nothing is sent when
        // actionListener is null.
        setOnClickListener {
            actionListener?.onAction(ComponentView.Action.Empty)
        }
    }
}
