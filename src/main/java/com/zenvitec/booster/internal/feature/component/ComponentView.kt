/*
 * Declares the contract each campaign component view implements: renderView draws a component with
 * the given layout params and brand colours, and may report actions such as a URL fetch to an
 * optional listener.
 */
package com.zenvitec.booster.internal.feature.component

import android.view.ViewGroup
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

interface ComponentView {
    fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ActionListener? = null,
    )

    interface ActionListener {
        fun onAction(action: Action)
    }

    sealed class Action {
        object Empty : Action()

        data class FetchUrl(val url: String) : Action()
    }
}
