/*
 * Renders a referral campaign screen from a ReferralCampaignComponent and a BrandColorTheme. The
 * screen shows campaign info, the referral code with its share button, a boxed registration count,
 * an optional notice and an optional reward-message dialog. renderView is the only public entry:
 * it runs the private render steps in a fixed order and then starts visibility tracking of the
 * navigate card. Clicks on the share button and the navigate card go through companion functions
 * that perform the action and then log a user event. The nested tracker reports the navigate
 * card's full appearance inside the scroll view, either at once or on a later scroll.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstReferralCampaignViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignReferral
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignRewardMessageDialog
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.CustomToast
import com.zenvitec.booster.internal.library.ui.ViewUtil
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat as ColorResolver
import androidx.core.content.ContextCompat as DrawableResolver

internal class ReferralCampaignView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Inflating with attachToRoot true adds the layout's views as children of this
     * ConstraintLayout, so every binding reference is usable from construction onward.
     */
    private val binding: BstReferralCampaignViewBinding = BstReferralCampaignViewBinding.inflate(inflater, this, true)
    /**
     * Created once per view and reused by showRewardMessage on every render.
     */
    private val rewardMessageDialog = CampaignRewardMessageDialog(context)

    /**
     * Built at construction but inert until renderView calls trackVisibility; the lambda is the
     * callback it fires.
     */
    private val scrollTracker =
        ViewIsVisibleOnlyOnceOnScrollViewTracker(
            targetView = binding.navigateLayout,
            scrollView = binding.scrollView,
        ) {
            UserEventTracker.track(UserEventType.REFERRAL_NAVIGATE_VIEW_SHOW)
        }

    private fun renderCampaignInfo(campaignInfo: CampaignInfo) = binding.campaignInfoView.renderView(campaignInfo, false)

    private fun renderReferralSituation(
        referral: CampaignReferral,
        colorTheme: BrandColorTheme,
    ) {
        // The list holds a single entry. The max value is formatted only when maxRegistered is
        // set, otherwise it is null; with 3 effective registrations and a cap of 10, both values
        // use the same unit string, with 3 and 10.
        val informationList = mutableListOf<BoxedInformationComponent>()
        val currentSituation =
            BoxedInformationComponent(
                context.getString(R.string.bst_referral_current_situation_registered),
                null,
                context.getString(R.string.bst_referral_current_situation_registered_unit, referral.effectiveRegistrations),
                referral.maxRegistered?.let { context.getString(R.string.bst_referral_current_situation_registered_unit, it) },
            )
        informationList.add(currentSituation)

        val currentSituationComponent =
            BoxedInformationListComponent(
                context.getString(R.string.bst_referral_current_situation),
                informationList,
            )

        // The view's own current layoutParams are passed back in, so the size from the layout file
        // is kept.
        binding.referralBoxedInformationView.renderView(currentSituationComponent, binding.referralBoxedInformationView.layoutParams, colorTheme)
    }

    /**
     * GONE rather than INVISIBLE, so an absent notice takes no space.
     */
    private fun renderNotice(notice: Notice?) {
        if (notice != null) {
            binding.noticeView.renderView(notice)
            binding.noticeView.visibility = View.VISIBLE
        } else {
            binding.noticeView.visibility = View.GONE
        }
    }

    private fun showRewardMessage(
        rewardMessage: CampaignRewardMessage?,
        brandColorTheme: BrandColorTheme,
    ) {
        // A null message shows nothing; the dialog is given the theme's primary color.
        rewardMessage?.let {
            rewardMessageDialog.showWithContent(it, brandColorTheme.getPrimaryColor(context))
        }
    }

    private fun shareMessage(message: String) {
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            // With ACTION_SEND and a text/plain type, the platform offers apps that receive shared
            // text; the referral message travels in EXTRA_TEXT.
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, message)
            context.startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            // Reached when no activity can handle the send intent; the user sees a toast instead
            // of a crash.
            CustomToast(this).show(R.string.bst_referral_share_failed_message)
        }
    }

    private fun renderReferral(
        referral: CampaignReferral,
        colorTheme: BrandColorTheme,
    ) {
        val primaryColor = colorTheme.getPrimaryColor(context)

        binding.codeTextView.text = referral.code
        binding.descriptionTextView.text = referral.codeDescription
        // Sharing stays enabled while there is no cap or the cap is not reached: with 4 of 5
        // registrations the button shares, with 5 of 5 it switches to the done state below.
        if (referral.maxRegistered == null || referral.effectiveRegistrations < referral.maxRegistered) {
            binding.shareButton.text = context.getString(R.string.bst_referral_share_text)
            binding.shareButton.setTextColor(ColorResolver.getColor(context, R.color.bst_text_overlay))

            ViewUtil.changeBackgroundTint(binding.shareButton, colorTheme.getSecondaryColor(context))
            binding.shareButton.setOnClickListener {
                shareReferralOnClick(this, referral, it)
            }

            // 초대 코드 아이콘 세팅.
            DrawableResolver.getDrawable(context, R.drawable.bst_ic_share)
                ?.mutate()
                ?.apply {
                    // setCompoundDrawables needs explicit bounds, so the intrinsic size is applied
                    // here; mutate above keeps this change off other users of the same drawable
                    // resource.
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }.let {
                    // If the drawable cannot be loaded, let still runs with null and the end
                    // drawable is cleared.
                    binding.shareButton.setCompoundDrawables(null, null, it, null)
                }

            binding.copyMessageDescriptionTextView.visibility = View.VISIBLE
        } else {
            binding.shareButton.text = context.getString(R.string.bst_referral_share_done_text)
            binding.shareButton.setTextColor(ColorResolver.getColor(context, R.color.bst_text_supportive))

            ViewUtil.changeBackgroundTint(binding.shareButton, ColorResolver.getColor(context, R.color.bst_background_moderate))
            // Only clickability is turned off; the text, color and icon show the done state.
            binding.shareButton.isClickable = false

            // 초대 코드 아이콘 세팅
            DrawableResolver.getDrawable(context, R.drawable.bst_ic_share)
                ?.mutate()
                ?.apply {
                    // In this state the icon is tinted to the muted text color; the sharing branch
                    // leaves the icon's own colors.
                    setTint(ColorResolver.getColor(context, R.color.bst_text_supportive))
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }.let {
                    binding.shareButton.setCompoundDrawables(null, null, it, null)
                }
            // The copy guide text is still set below, but stays hidden in this state.
            binding.copyMessageDescriptionTextView.visibility = View.GONE
        }

        binding.copyMessageDescriptionTextView.text = referral.copyButtonGuideText

        val guideMessageTextViewTextColor = ColorResolver.getColor(context, R.color.bst_text_default)
        // This color is used as the navigate card's background, not as a text color.
        val navigateLayoutTextColor = colorTheme.getSecondaryVariantColor(context)

        binding.navigateText.setTextColor(primaryColor)
        binding.navigateGuideMessageTextView.setTextColor(guideMessageTextViewTextColor)

        // When navigation is disabled, the guide text and card are hidden and no click listener is
        // attached.
        if (!referral.navigateEnable) {
            binding.inputReferralCodeGuideTextView.visibility = View.GONE
            binding.navigateLayout.visibility = View.GONE
        } else {
            binding.navigateLayout.setCardBackgroundColor(navigateLayoutTextColor)
            binding.navigateLayout.setOnClickListener {
                startReferralNavigate(this, it)
            }
        }
    }

    /**
     * trackVisibility runs last, after renderReferral has decided whether the navigate card is
     * shown.
     */
    fun renderView(
        component: ReferralCampaignComponent,
        colorTheme: BrandColorTheme,
    ) {
        // Injection runs only when BuzzBooster.userComponent is non-null; rendering proceeds
        // either way.
        BuzzBooster.userComponent?.inject(this)

        renderCampaignInfo(component.campaignInfo)
        renderReferral(component.campaignReferral, colorTheme)
        renderReferralSituation(component.campaignReferral, colorTheme)
        renderNotice(component.notice)
        showRewardMessage(component.rewardMessage, colorTheme)
        scrollTracker.trackVisibility()
    }

    companion object {
        /** The share button's click (DispatchingClickListener kind 5). */
        @JvmStatic
        fun c(view: ReferralCampaignView, referral: CampaignReferral, v: View) = shareReferralOnClick(view, referral, v)

        /** The navigate layout's click (ClickDispatcher kind 7). */
        @JvmStatic
        fun d(view: ReferralCampaignView, v: View) = startReferralNavigate(view, v)

        /**
         * Shares first, then logs, so the click event is logged even when sharing falls back to
         * the toast.
         */
        private fun shareReferralOnClick(
            referralCampaignView: ReferralCampaignView,
            referral: CampaignReferral,
            view: View,
        ) {
            referralCampaignView.shareMessage(referral.referralMessage)
            UserEventTracker.track(UserEventType.REFERRAL_SHARING_BUTTON_CLICK)
        }

        private fun startReferralNavigate(
            referralCampaignView: ReferralCampaignView,
            view: View,
        ) {
            val context = referralCampaignView.context
            ReferralActivity.startActivity(context)
            UserEventTracker.track(UserEventType.REFERRAL_NAVIGATE_VIEW_CLICK)
        }
    }

    /**
     * Calls onViewIsVisible when targetView lies fully within the visible area of scrollView,
     * either immediately or on the first scroll that brings it there.
     */
    internal class ViewIsVisibleOnlyOnceOnScrollViewTracker(
        private val targetView: View,
        private val scrollView: ScrollView,
        private val onViewIsVisible: () -> Unit,
    ) {
        /**
         * Removes the given listener before calling back, so later scrolls do not fire the
         * callback again.
         */
        private val trackNavigateLayoutIsVisibleOnlyOnce: (ViewTreeObserver.OnScrollChangedListener) -> Unit =
            { onScrollChangedListener ->
                scrollView.viewTreeObserver.removeOnScrollChangedListener(onScrollChangedListener)
                onViewIsVisible()
            }

        /**
         * Passes itself to the removal lambda, since this anonymous object is the one registered
         * on the observer.
         */
        private val scrollChangedListener =
            object : ViewTreeObserver.OnScrollChangedListener {
                override fun onScrollChanged() {
                    if (isTargetInScrollRect()) {
                        trackNavigateLayoutIsVisibleOnlyOnce(this)
                    }
                }
            }

        /**
         * getDrawingRect gives the scroll view's visible area in its content coordinates, so top
         * grows as the user scrolls down.
         */
        private fun isTargetInScrollRect(): Boolean {
            val scrollViewRect =
                Rect().apply {
                    scrollView.getDrawingRect(this)
                }

            // Both bounds are strict: with a rect of 0 to 800, a target at y 600 with height 150
            // ends at 750 and counts as visible, while one at y 700 ends at 850 and does not; a
            // target whose top equals the rect's top also fails.
            val isTargetVisible = scrollViewRect.top < targetView.y && scrollViewRect.bottom > targetView.y + targetView.height

            return isTargetVisible
        }

        /**
         * If the target is already fully visible, the callback fires now and no listener is added;
         * otherwise the listener waits for scroll changes.
         */
        fun trackVisibility() {
            if (isTargetInScrollRect()) {
                onViewIsVisible()
            } else {
                scrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
            }
        }
    }
}
