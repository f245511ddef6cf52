/*
 * Shows an opt-in marketing campaign as an image with a loading indicator and an error state, an
 * optional notice, and an action button styled from the brand color theme. renderView must be
 * called before anything else: it injects imageLoader, then starts the image load, fills in the
 * notice and sets up the button. The image load callbacks hide the progress bar and then show or
 * hide the error view. A button click goes to the listener held on BuzzBoosterCampaign and records
 * a user event.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstOptInMarketingCampaignViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.OptInMarketingCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.BuzzBoosterCampaign
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class OptInMarketingCampaignView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Inflated with this view as parent and attached at once, so the layout's child views exist
     * from construction on.
     */
    private val binding: BstOptInMarketingCampaignViewBinding = BstOptInMarketingCampaignViewBinding.inflate(layoutInflater, this, true)

    /**
     * Set only by the inject call in renderView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    fun renderView(
        campaignComponent: OptInMarketingCampaignComponent,
        brandColorTheme: BrandColorTheme,
    ) {
        // Injection must come before loadCampaignImage, which is the first use of imageLoader.
        BuzzBooster.buzzBoosterComponent.inject(this)
        // Shown before the load starts; both the success and error callbacks hide it again.
        binding.progressBar.visibility = View.VISIBLE
        loadCampaignImage(campaignComponent.imageUrl)
        showNotice(campaignComponent.notice)
        val action = campaignComponent.action
        renderActionButton(action, brandColorTheme.getPrimaryColor(context))
    }

    private fun loadCampaignImage(imageUrl: String) {
        imageLoader.loadImage(
            binding.campaignImageView,
            imageUrl,
            object : ImageLoader.Callback {
                override fun onSuccess() {
                    binding.progressBar.visibility = View.GONE
                    binding.errorView.visibility = View.GONE
                }

                override fun onError(e: Exception) {
                    binding.progressBar.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                    binding.errorView.setMessage(R.string.bst_no_image_error)
                }
            },
        )
    }

    private fun showNotice(notice: Notice?) {
        // A null notice leaves noticeView untouched, so it keeps whatever visibility it already
        // had.
        notice?.let {
            binding.noticeView.renderView(it)
            binding.noticeView.visibility = View.VISIBLE
        }
    }

    private fun renderActionButton(
        campaignAction: CampaignAction,
        @ColorInt buttonColor: Int,
    ) {
        // A hidden action gets no text, colors or click listener.
        if (campaignAction.visibility) {
            if (campaignAction.enable) {
                val textColor = ContextCompat.getColor(context, R.color.bst_text_overlay)
                binding.moveButton.setTextColor(textColor)
                binding.moveButton.setBackgroundColor(buttonColor)
            } else {
                val buttonColor = ContextCompat.getColor(context, R.color.bst_background_moderate)
                val textColor = ContextCompat.getColor(context, R.color.bst_text_supportive)
                binding.moveButton.setBackgroundColor(buttonColor)
                binding.moveButton.setTextColor(textColor)
            }

            // setOnClickListener makes the view clickable, so the isClickable assignment must come
            // after it for a disabled button to ignore clicks.
            binding.moveButton.setOnClickListener { onMoveButtonClick(it) }
            binding.moveButton.isClickable = campaignAction.enable
            binding.moveButton.text = campaignAction.text
            binding.moveButton.visibility = View.VISIBLE
        } else {
            binding.moveButton.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Calls the global listener only when one is set, then records the click event in either
         * case.
         */
        private fun onMoveButtonClick(view: View) {
            BuzzBoosterCampaign.optInMarketingCampaignMoveButtonClickListener?.onClick()
            UserEventTracker.track(UserEventType.OPT_IN_MARKETING_MOVE_BUTTON_CLICK)
        }
    }
}
