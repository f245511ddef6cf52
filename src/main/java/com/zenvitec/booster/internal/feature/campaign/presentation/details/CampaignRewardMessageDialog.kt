/*
 * A modal dialog that shows a reward message's title, description and button text, tinted with one
 * color. show takes the color from the brand theme's primary color, and showWithContent takes it
 * directly. The content is inflated only after the dialog is shown and widened to full width, and
 * a show event is tracked on every call. Tapping outside, pressing back, the close icon and the
 * confirm button all dismiss the dialog. The listener is told when its window detaches.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.zenvitec.booster.databinding.BstCampaignRewardDialogBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.ViewUtil

internal class CampaignRewardMessageDialog(context: Context) : Dialog(context) {
    interface CampaignRewardMessageDialogListener {
        fun onCampaignRewardMessageDialogDetachedFromWindow()
    }

    /**
     * Called from onDetachedFromWindow before the superclass handles the detach.
     */
    var listener: CampaignRewardMessageDialogListener? = null

    private fun bindContent(
        binding: BstCampaignRewardDialogBinding,
        campaignRewardMessage: CampaignRewardMessage,
        color: Int,
    ) {
        binding.titleTextView.text = campaignRewardMessage.title
        binding.descriptionTextView.text = campaignRewardMessage.description
        binding.confirmButton.text = campaignRewardMessage.buttonText
        binding.titleTextView.setTextColor(color)
        ViewUtil.changeBackgroundTint(binding.confirmButton, color)
    }

    private fun setClickListeners(binding: BstCampaignRewardDialogBinding) {
        binding.closeImageView.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with setCancelable, this lets touches outside the dialog and the back key
        // dismiss it, as well as the two buttons.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onDetachedFromWindow() {
        listener?.onCampaignRewardMessageDialogDetachedFromWindow()
        super.onDetachedFromWindow()
    }

    fun show(campaignRewardMessage: CampaignRewardMessage, brandColorTheme: BrandColorTheme) {
        showWithContent(campaignRewardMessage, brandColorTheme.getPrimaryColor(context))
    }

    fun showWithContent(campaignRewardMessage: CampaignRewardMessage, color: Int) {
        // show() comes first, and on the first call it runs onCreate, so the window settings there
        // are applied before the width and content set below.
        show()
        val lp = WindowManager.LayoutParams()
        // Copying the current attributes keeps the window's other settings while only the width is
        // forced to match the parent.
        lp.copyFrom(window?.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        // A fresh binding is inflated on every call, so a repeat call replaces all content and
        // registers the click listeners again.
        val binding = BstCampaignRewardDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindContent(binding, campaignRewardMessage, color)
        setClickListeners(binding)
        UserEventTracker.track(UserEventType.REWARD_POP_UP_SHOW)
    }
}
