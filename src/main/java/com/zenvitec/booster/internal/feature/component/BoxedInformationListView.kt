/*
 * Renders a BoxedInformationListComponent as a title above a vertical list. The constructor builds
 * a ConstraintLayout with a title TextView and a vertical LinearLayout that is constrained to sit
 * below it. Each renderView call sets the title text and color, then rebuilds the list with one
 * BoxedInformationView per item. Any component of a different type makes renderView throw.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.buzzresource.R

class BoxedInformationListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr), ComponentView {
    private val titleView = TextView(context, null, 0, R.style.zenvitec_text_size_14_regular)
    private val itemContainer = LinearLayout(context)

    init {
        // Generated ids are needed because the item container's constraints refer to the title's
        // id.
        titleView.id = View.generateViewId()
        val titleLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        titleLayoutParams.topToTop = id
        addView(titleView, titleLayoutParams)

        itemContainer.id = View.generateViewId()
        itemContainer.orientation = LinearLayout.VERTICAL
        val itemContainerLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        itemContainerLayoutParams.startToStart = id
        itemContainerLayoutParams.endToEnd = id
        // This constraint places the item list directly below the title rather than overlapping
        // it.
        itemContainerLayoutParams.topToBottom = titleView.id
        addView(itemContainer, itemContainerLayoutParams)
    }

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?
    ) {
        when (component) {
            is BoxedInformationListComponent -> {
                setLayoutParams(layoutParams)

                titleView.text = component.title
                titleView.setTextColor(ContextCompat.getColor(context, com.zenvitec.booster.R.color.bst_text_supportive))

                // A single params instance is passed to the renderView call of every item view.
                val itemLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Clearing the container first makes a re-render replace the old views; rendering
                // 3 items twice leaves 3 children, not 6.
                itemContainer.removeAllViews()
                component.items.forEach { item ->
                    itemContainer.addView(BoxedInformationView(context).apply {
                        renderView(item, itemLayoutParams, brandColorTheme)
                    })
                }
            }
            else -> throw Exception("BoxedInformationListView needs BoxedInformationListComponent")
        }
    }
}
