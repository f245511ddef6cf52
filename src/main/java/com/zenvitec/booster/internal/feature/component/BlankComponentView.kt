/*
 * Gives a blank component a fixed height in a campaign layout. renderView accepts only a
 * BlankComponent and throws for any other component type. It writes the component's height,
 * converted with toPxInt, into the given layout params. When no params are given, the view's size
 * is left unchanged.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zenvitec.booster.internal.feature.campaign.domain.model.BlankComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class BlankComponentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attributeSet, defStyleAttr), ComponentView {
    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?
    ) {
        when (component) {
            is BlankComponent -> {
                layoutParams?.height = component.height.toPxInt(context)
                // Only mutating the params object is not enough; setLayoutParams makes the view
                // request a new layout with the new height.
                if (layoutParams != null) setLayoutParams(layoutParams)
            }
            else -> throw Exception("BlankComponentView needs BlankComponent")
        }
    }
}
