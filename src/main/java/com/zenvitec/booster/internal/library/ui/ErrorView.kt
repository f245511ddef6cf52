/*
 * Constraint layout that inflates its error layout into itself and shows a message. The message is
 * either set directly or, when the view is rendered as a campaign component, a fixed update
 * suggestion.
 */
package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstErrorViewBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.component.ComponentView

internal class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView {
    /**
     * Declared before binding because property initializers run in order and binding inflates with
     * this inflater.
     */
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Inflating with attachToRoot set to true adds the layout's views as children of this view.
     */
    private val binding: BstErrorViewBinding = BstErrorViewBinding.inflate(inflater, this, true)

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        // Only the layout params are applied; the component, color theme and listener are not
        // read, so every component renders the same message.
        setLayoutParams(layoutParams)
        setMessage(R.string.bst_suggest_update_message)
    }

    fun setMessage(message: String) {
        binding.errorMessageTextView.text = message
    }

    fun setMessage(resId: Int) {
        binding.errorMessageTextView.setText(resId)
    }
}
