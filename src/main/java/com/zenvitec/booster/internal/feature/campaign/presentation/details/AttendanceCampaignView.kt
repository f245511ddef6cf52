/*
 * Fills a constraint layout with the sections of an attendance campaign from one component model
 * and a brand colour theme. renderView is the only entry point: it first injects the image loader,
 * resolves primary and secondary colours once, then calls each section renderer in turn. Sections
 * whose model part is null are skipped, and a reward message, when present, opens a dialog that
 * the view holds for its lifetime.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstAttendanceCampaignViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.AttendanceCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

class AttendanceCampaignView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val layoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Inflated and attached to this view at construction, so every section view exists before
     * renderView runs.
     */
    private val binding = BstAttendanceCampaignViewBinding.inflate(
        layoutInflater, this, true
    )

    /**
     * Filled only by the inject call in renderView; reading it earlier throws because it is
     * lateinit.
     */
    @Inject
    internal lateinit var imageLoader: ImageLoader

    /**
     * One dialog per view, reused on every renderView call.
     */
    private val rewardMessageDialog = CampaignRewardMessageDialog(context)

    private fun renderCampaignInfo(campaignInfo: CampaignInfo) {
        binding.campaignInfoView.renderView(campaignInfo, true)
    }

    private fun renderImage(imageUrl: String?) {
        val marginPx =
            resources.getDimension(R.dimen.bst_attendance_campaign_view_margin).toInt()
        // A given URL gets a full-width image with its own height. Null or empty falls back to the
        // bundled icon in a square of the default size. Both branches keep the same top margin and
        // centring.
        if (!imageUrl.isNullOrEmpty()) {
            // These are LinearLayout params, so margin and gravity take effect only while the
            // image sits in a LinearLayout.
            binding.centerImageView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = marginPx
                gravity = Gravity.CENTER_HORIZONTAL
            }
            imageLoader.loadImageIntoAmbiguousSizeImage(binding.centerImageView, imageUrl)
        } else {
            // use default image if url not exist
            val defaultImageSize =
                resources.getDimension(R.dimen.bst_attendance_campaign_default_image_size)
                    .toInt()
            binding.centerImageView.layoutParams =
                LinearLayout.LayoutParams(defaultImageSize, defaultImageSize).apply {
                    topMargin = marginPx
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            imageLoader.loadImageIntoAmbiguousSizeImage(
                binding.centerImageView, R.drawable.bst_ic_attendance
            )
        }
    }

    private fun renderAction(
        action: CampaignAction?, primaryColor: Int, buttonOnClick: () -> Unit
    ) {
        // With no action the action view is left exactly as it was.
        if (action == null) return
        // The click event type passed here is the one recorded for this button.
        binding.campaignActionView.renderView(
            action, primaryColor, UserEventType.ATTENDANCE_BUTTON_CLICK, buttonOnClick
        )
    }

    private fun renderCalendar(
        calendar: Calendar?,
        primaryColor: Int,
        secondaryColor: Int
    ) {
        // A null calendar returns before the visibility change, so the view keeps whatever
        // visibility it already had.
        if (calendar == null) return
        binding.calendarView.apply {
            renderView(calendar, primaryColor, secondaryColor)
            visibility = View.VISIBLE
        }
    }

    private fun renderNotice(notice: Notice?) {
        // As with the calendar, a null notice leaves the notice view's visibility untouched.
        if (notice == null) return
        binding.noticeView.apply {
            renderView(notice)
            visibility = View.VISIBLE
        }
    }

    private fun renderRewardMessage(rewardMessage: CampaignRewardMessage?, color: Int) {
        if (rewardMessage == null) return
        rewardMessageDialog.showWithContent(rewardMessage, color)
    }

    fun renderView(
        component: AttendanceCampaignComponent,
        colorTheme: BrandColorTheme,
        action: () -> Unit
    ) {
        // Injection must come first because renderImage uses imageLoader.
        BuzzBooster.buzzBoosterComponent.inject(this)
        val primaryColor = colorTheme.getPrimaryColor(context)
        val secondaryColor = colorTheme.getSecondaryColor(context)
        renderCampaignInfo(component.campaignInfo)
        renderImage(component.imageUrl)
        renderAction(component.action, primaryColor, action)
        renderNotice(component.notice)
        renderCalendar(component.calendar, primaryColor, secondaryColor)
        // Runs last, so the dialog opens only after every section has been filled.
        renderRewardMessage(component.rewardMessage, primaryColor)
    }
}
