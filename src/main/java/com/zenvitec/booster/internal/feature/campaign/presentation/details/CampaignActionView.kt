/*
 * Shows a campaign's call-to-action button and its status message, enabled or greyed out according
 * to the action's enable flag. The ComponentView renderView checks the component type and
 * delegates to the second renderView, which styles the button and installs the click handler. A
 * click disables the button, runs the supplied action and then records a user event.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignActionBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.ViewUtil
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat as ColorResolver

internal class CampaignActionView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), ComponentView {

    private val inflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding = BstCampaignActionBinding.inflate(inflater, this, true)

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?
    ) {
        // Any other component type fails fast with an exception.
        if (component !is CampaignAction) {
            throw Exception("CampaignActionView needs CampaignAction")
        }

        layoutParams?.let { this.layoutParams = it }

        renderView(
            component,
            brandColorTheme.getPrimaryColor(context),
            UserEventType.CAMPAIGN_PARTICIPATE_BUTTON_CLICK
        ) {
            // On click, the host listener is asked to fetch the action's URL; with a null listener
            // the click only tracks the event.
            actionListener?.onAction(ComponentView.Action.FetchUrl(component.actionUrl))
        }
    }

    fun renderView(
        campaignAction: CampaignAction,
        primaryColor: Int,
        clickUserEventType: UserEventType,
        action: () -> Unit
    ) {
        // Clearing the handler first means a disabled render keeps no handler left over from an
        // earlier enabled render.
        binding.actionButton.setOnClickListener(null)
        if (campaignAction.enable) {
            val textColor: Int = ColorResolver.getColor(context, R.color.bst_text_overlay)
            binding.actionButton.setTextColor(textColor)
            ViewUtil.changeBackgroundTint(binding.actionButton, primaryColor)

            binding.actionButton.setOnClickListener {
                onActionButtonClick(this, action, clickUserEventType, it)
            }
        } else {
            val backgroundColor: Int =
                ColorResolver.getColor(context, R.color.bst_background_moderate)
            val textColor: Int = ColorResolver.getColor(context, R.color.bst_text_supportive)
            ViewUtil.changeBackgroundTint(binding.actionButton, backgroundColor)
            binding.actionButton.setTextColor(textColor)
        }

        // Set after setOnClickListener, because that call makes the view clickable again; this
        // keeps a disabled button unclickable.
        binding.actionButton.isClickable = campaignAction.enable
        binding.actionButton.text = campaignAction.text

        binding.actionStatusTextView.text = campaignAction.statusMessage
    }

    private fun onActionButtonClick(actionView: CampaignActionView, action: () -> Unit, clickUserEventType: UserEventType, clickedView: View) {
        // Turning clickability off before running the action blocks repeat taps; it stays off
        // until the next renderView sets it again.
        actionView.binding.actionButton.isClickable = false
        action()
        UserEventTracker.track(clickUserEventType)
    }
}
