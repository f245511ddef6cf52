/*
 * Renders a Notice as a vertical list of small text rows in the supportive text color, one row per
 * item. Each render clears the body layout first, so calling renderView again replaces the rows
 * instead of appending to them. The generic ComponentView entry point accepts only Notice and
 * throws for anything else. CampaignResultView calls the one-argument renderView directly.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignNoticeBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class CampaignNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView {
    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding: BstCampaignNoticeBinding = BstCampaignNoticeBinding.inflate(layoutInflater, this, true)

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        // Any non-Notice component throws, so this view must only be paired with Notice
        // components.
        if (component is Notice) {
            this.layoutParams = layoutParams
            renderView(component)
        } else {
            throw Exception("CampaignNoticeView needs Notice")
        }
    }

    fun renderView(notice: Notice) {
        // Without this clear, rows from a previous notice would stay above the new ones.
        binding.noticeBodyLayout.removeAllViews()
        // The color is resolved once per render and shared by every row.
        val color = ContextCompat.getColor(context, R.color.bst_text_supportive)

        // Every item yields a row, including empty strings, which stay as blank TextViews that
        // still take a bottom margin.
        notice.item.forEach {
            val noticeItemTextView = TextView(context).apply {
                setTextColor(color)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                // Non-empty items get a literal bullet prefix: "Limit one per day" is displayed as
                // "• Limit one per day".
                if (it != "") {
                    SpannableString(it).setSpan(BulletSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text = "• $it" // The span is not applied; the bullet is written into the text instead.
                }
            }
            // Each row spans the full width and wraps its height, so long items wrap onto several
            // lines inside the same row.
            binding.noticeBodyLayout.addView(
                noticeItemTextView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    bottomMargin = 3.toPxInt(context)
                },
            )
        }
    }

    companion object
}
