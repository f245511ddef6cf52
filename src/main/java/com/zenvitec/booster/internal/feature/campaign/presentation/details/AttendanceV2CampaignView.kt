/*
 * A vertical LinearLayout that stacks the campaign info, an image, a month calendar sequence, the
 * action button and the notice, in that order. renderView fills these children from an attendance
 * component, and it first injects imageLoader from the app-wide component, so that component must
 * already be built. The colours come from the brand theme for the current night mode. A reward
 * dialog opens whenever the component carries a reward message.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.AttendanceCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.SharingButtonComponent
import com.zenvitec.booster.internal.library.android.shareContent
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

/**
 * The attendance campaign of the second kind: the same parts as AttendanceCampaignView, with the
 * calendar as months side by side (CalendarSequenceView) and the check-in posted through the
 * action listener.
 */
internal class AttendanceV2CampaignView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : LinearLayout(context, attributeSet) {
    /**
     * Set by the inject call in renderView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    private val campaignInfoView = CampaignInfoView(context)
    private val imageView = ImageView(context).apply { adjustViewBounds = true }
    private val calendarSequenceView = CalendarSequenceView(context)
    private val campaignActionView = CampaignActionView(context)
    private val noticeView = CampaignNoticeView(context)

    init {
        orientation = VERTICAL
        // The list order sets the top-to-bottom order of the children.
        listOf(campaignInfoView, imageView, calendarSequenceView, campaignActionView, noticeView).forEach {
            // Each child fills the width, wraps its height and is centred horizontally.
            addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            })
        }
    }

    fun renderView(
        component: AttendanceCampaignComponent,
        onActionListener: ComponentView.ActionListener,
        brandColorTheme: BrandColorTheme,
    ) {
        // Must run before imageLoader is used a few lines below.
        BuzzBooster.buzzBoosterComponent.inject(this)
        // Computed once and shared by the calendar and the reward dialog.
        val primaryColor = brandColorTheme.getPrimaryColor(context)
        campaignInfoView.renderView(component.campaignInfo, true)
        // A null or empty URL shows the bundled attendance icon instead.
        if (component.imageUrl.isNullOrEmpty()) {
            imageLoader.loadImageIntoAmbiguousSizeImage(imageView, R.drawable.bst_ic_attendance)
        } else {
            imageLoader.loadImageIntoAmbiguousSizeImage(imageView, component.imageUrl)
        }
        // The calendar draws with the primary and the secondary brand colours.
        calendarSequenceView.renderView(component.calendar, primaryColor, brandColorTheme.getSecondaryColor(context))
        // The action view gets the whole theme and the caller's listener, so a press is reported
        // back to the caller.
        campaignActionView.renderView(component.action, null, brandColorTheme, onActionListener)
        // Hidden when there is no notice, so a later render without one clears a notice shown
        // earlier.
        noticeView.visibility = if (component.notice == null) View.GONE else View.VISIBLE
        component.notice?.let { noticeView.renderView(it) }
        // A new dialog opens on each render that carries a reward message, so rendering the same
        // component twice shows it twice.
        component.rewardMessage?.let { CampaignRewardMessageDialog(context).showWithContent(it, primaryColor) }
    }

    companion object {
        /** A sharing button's click, as the shared click listener calls it: its message goes out as text. */
        @JvmStatic fun c(view: AttendanceV2CampaignView, button: SharingButtonComponent, v: View) = shareContent(view.context, "text", button.shareMessage)
    }
}
