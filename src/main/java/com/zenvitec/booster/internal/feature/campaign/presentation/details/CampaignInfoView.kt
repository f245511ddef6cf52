/*
 * Displays a campaign's two titles and its guide message, either inline or behind a tappable cover
 * that shows the message in a tooltip. The generic ComponentView entry point accepts only
 * CampaignInfo and always renders in inline mode. The two-argument renderView lets a caller pick
 * tooltip mode. renderView stores the guide message in a field that the cover's click handler
 * reads later, so the tooltip shows whatever message was rendered last.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignInfoBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.presentation.TooltipView
import com.zenvitec.booster.internal.feature.component.ComponentView

internal class CampaignInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView {
    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding: BstCampaignInfoBinding = BstCampaignInfoBinding.inflate(layoutInflater, this, true)
    /**
     * The tooltip is built once per view, with a top tail and a 0.3 horizontal bias, and is reused
     * for every click.
     */
    private val tooltipView = TooltipView.Builder(context)
        .backgroundColorRes(R.color.bst_background_emphasis)
        .textColorRes(R.color.bst_text_filter_overlay)
        .tailPosition(TooltipView.TailPosition.TOP)
        .horizontalBias(0.3f)
        .build()

    /**
     * Holds null until the first render, and the click handler does nothing while it is null or
     * empty.
     */
    private var guideMessage: String? = null

    init {
        // The listener is attached at construction, but the cover can only be tapped after a
        // tooltip-mode render makes it visible.
        setupTooltipClickListener()
    }

    private fun setupTooltipClickListener() {
        binding.tooltipCoverLayout.setOnClickListener { c(this, it) }
    }

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        // Any other component type throws instead of rendering, so callers must match this view to
        // CampaignInfo components.
        if (component is CampaignInfo) {
            this.layoutParams = layoutParams
            renderView(component, false)
        } else {
            throw Exception("CampaignInfoView needs CampaignInfo")
        }
    }

    fun renderView(campaignInfo: CampaignInfo, useTooltip: Boolean) {
        binding.firstTitleTextView.text = campaignInfo.firstTitle
        binding.secondTitleTextView.text = campaignInfo.secondTitle
        binding.guideMessageTextView.text = campaignInfo.guideMessage
        guideMessage = campaignInfo.guideMessage

        // Tooltip mode shows the cover and hides the inline message, and inline mode does the
        // reverse; the bold first title is set only here and is not reset by a later inline
        // render.
        if (useTooltip) {
            binding.tooltipCoverTextView.text = resources.getString(R.string.bst_attendance_guide_message)
            binding.firstTitleTextView.typeface = Typeface.DEFAULT_BOLD

            binding.tooltipCoverLayout.visibility = View.VISIBLE
            binding.guideMessageTextView.visibility = View.GONE
        } else {
            binding.tooltipCoverLayout.visibility = View.GONE
            binding.guideMessageTextView.visibility = View.VISIBLE
        }

    }

    companion object {
        /** The tooltip cover's click (ClickDispatcher kind 6). */
        @JvmStatic
        fun c(info: CampaignInfoView, view: View) {
            // A guide message of "" or null skips the tooltip, so the !! below only sees a
            // non-empty value; the tooltip is anchored to the cover layout, not to the clicked
            // view argument.
            if (!info.guideMessage.isNullOrEmpty()) {
                info.tooltipView.show(info.binding.tooltipCoverLayout, info.guideMessage!!)
            }
        }
    }
}
