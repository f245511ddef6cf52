/*
 * Draws a pill-shaped, single-line banner with three parts: a left slot that shows either an image
 * or a text chip, a description that fills the middle, and a chevron at the right edge. All child
 * views, backgrounds and constraints are created once in init. renderView then fills them from a
 * RewardBannerComponent and chooses which left-slot view to reveal.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import androidx.core.content.ContextCompat

internal class RewardBanner @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Holds typeChip and imageView stacked in the same centred spot, so whichever one renderView
     * makes visible fills the left slot.
     */
    private val container: FrameLayout
    private val typeChip: TextView
    private val descriptionView: TextView
    private val imageView: ImageView
    private val chevronView: ImageView

    init {
        container = FrameLayout(context)

        typeChip = TextView(context).apply {
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.bst_background_chip))
                // A radius far beyond half the view's height is clamped by GradientDrawable, which
                // gives fully rounded ends.
                cornerRadius = 99.toPxFloat(context)
            }
            setPadding(
                12.toPxFloat(context).toInt(),
                4.toPxFloat(context).toInt(),
                12.toPxFloat(context).toInt(),
                4.toPxFloat(context).toInt()
            )
            setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
            maxLines = 1
            textSize = 14f
            // Stays hidden until renderView finds a type and no imageId.
            visibility = View.GONE
        }

        descriptionView = TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.bst_text_title))
            maxLines = 1
            textSize = 14f
            // Because maxLines is 1, long descriptions are cut with an ellipsis at the end instead
            // of wrapping.
            ellipsize = TextUtils.TruncateAt.END
        }

        imageView = ImageView(context).apply {
            visibility = View.GONE
            // With adjustViewBounds and the fixed 24 height set below, the width follows the
            // image's aspect ratio; for example, a 2:1 image gets a width of twice that height.
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

        chevronView = ImageView(context).apply {
            setImageResource(R.drawable.bst_ic_chevron_right)
            setColorFilter(ContextCompat.getColor(context, R.color.bst_text_supportive))
        }

        background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.bst_background_subtle))
            cornerRadius = 99.toPxFloat(context)
        }

        val descriptionId = View.generateViewId()
        val iconId = View.generateViewId()

        // descriptionId goes to the chevron and iconId to the container; the description's
        // constraints below refer to them by these names.
        chevronView.id = descriptionId
        container.id = iconId

        container.addView(typeChip, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        ).apply { gravity = Gravity.CENTER })
        container.addView(imageView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            24.toPxInt(context),
        ).apply { gravity = Gravity.CENTER })

        // Constraint targets of 0 refer to the parent layout.
        this.addView(container, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            topToTop = 0
            bottomToBottom = 0
            leftToLeft = 0
            leftMargin = 20.toPxInt(context)
        })
        this.addView(chevronView, LayoutParams(
            16.toPxInt(context),
            16.toPxInt(context),
        ).apply {
            topToTop = 0
            bottomToBottom = 0
            rightToRight = 0
            rightMargin = 20.toPxInt(context)
        })
        // A width of 0 is ConstraintLayout's match-constraint size, so the description takes all
        // the space between the container's right edge plus 8 and the chevron's left edge.
        this.addView(descriptionView, LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            topToTop = 0
            bottomToBottom = 0
            leftToRight = iconId
            rightToLeft = descriptionId
            leftMargin = 8.toPxInt(context)
            horizontalBias = 0f
        })
    }

    fun renderView(component: RewardBannerComponent) {
        // imageId takes precedence over type: when both are set only the image shows, and when
        // neither is set nothing in the left slot is made visible.
        if (component.imageId != null) {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(component.imageId)
        } else if (component.type != null) {
            typeChip.visibility = View.VISIBLE
            typeChip.text = component.type
        }

        descriptionView.text = component.description
    }
}
