/*
 * Renders a TransparentButtonComponent as an outlined button in the brand's primary color. A tap
 * passes the component's action URL to the action listener. renderView first checks the component
 * type, then applies the layout params, the padding and a transparent stroked background, and
 * finally sets the click listener that calls handleClick.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class TransparentButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatButton(context, attrs, defStyleAttr), ComponentView {

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?
    ) {
        // Any other CampaignComponent throws here. This check is what lets the cast in handleClick
        // succeed for clicks set up by renderView.
        if (component !is TransparentButtonComponent) {
            throw Exception("TransparentButton needs TransparentButtonComponent")
        }
        this.layoutParams = layoutParams
        val paddingHorizontal = 8.toPxInt(context)
        val paddingVertical = 10.toPxInt(context)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        // Both minimums are zeroed so the button's height follows only its padding and text.
        minHeight = 0
        minimumHeight = 0
        setTypeface(Typeface.DEFAULT_BOLD)
        val color = brandColorTheme.getPrimaryColor(context)
        text = component.text
        setTextColor(color)
        // Draws a transparent fill with a 1dp outline in the primary color and 8dp corners.
        background = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            setStroke(1.toPxInt(context), color)
            cornerRadius = 8.toPxFloat(context)
        }
        setOnClickListener { handleClick(actionListener, component, it) }
    }

    companion object {
        /** The button's click, as the shared click listener calls it. */
        @JvmStatic fun b(actionListener: ComponentView.ActionListener?, component: CampaignComponent, view: View) = handleClick(actionListener, component, view)

        /**
         * A null listener turns the click into a no-op. The cast requires a
         * TransparentButtonComponent; any other component passed through b throws
         * ClassCastException.
         */
        private fun handleClick(actionListener: ComponentView.ActionListener?, component: CampaignComponent, view: View) {
            actionListener?.onAction(
                ComponentView.Action.FetchUrl(
                    (component as TransparentButtonComponent).actionUrl
                )
            )
        }
    }
}
