/*
 * Shows a campaign's result page: an image, a label and name, body text, an optional notice and an
 * optional pop-up. renderView first injects dependencies, then shows a progress bar and starts the
 * image load. The load's callback later hides the progress bar and, on failure, shows an error
 * message. The text fields are filled right away, while the image is still loading. The pop-up
 * dialog is created once with a fixed page name and is shown only when the page was not entered
 * before.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignResultViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignResultComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.component.PopUpComponent
import com.zenvitec.booster.internal.feature.component.PopUpDialog
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class CampaignResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding: BstCampaignResultViewBinding = BstCampaignResultViewBinding.inflate(layoutInflater, this, true)
    private val popUpDialog = PopUpDialog(context).apply {
        pageName = "campaign_result_pop_up_dialog"
    }
    /**
     * Set only by the injection in renderView, so loadCampaignImage must not run before that
     * injection.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    private fun renderLabelAndName(label: String, name: String) {
        binding.campaignLabel.text = label
        binding.campaignName.text = name
    }

    private fun renderBodyText(bodyText: String) {
        binding.bodyText.text = bodyText
    }

    /**
     * A null notice leaves the embedded notice view untouched, so rows from an earlier render stay
     * visible.
     */
    private fun renderNotice(notice: Notice?) {
        notice?.let {
            binding.noticeView.renderView(it)
        }
    }

    private fun showPopUp(popUpComponent: PopUpComponent?) {
        popUpComponent?.let {
            popUpDialog.show(it)
        }
    }

    private fun loadCampaignImage(imageUrl: String) {
        // Both callbacks hide the progress bar that renderView made visible; only onError reveals
        // the error view and sets its message.
        imageLoader.loadImage(binding.campaignImageView, imageUrl, object : ImageLoader.Callback {
            override fun onSuccess() {
                binding.progressBar.visibility = View.GONE
                binding.errorView.visibility = View.GONE
            }

            override fun onError(e: Exception) {
                binding.progressBar.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
                binding.errorView.setMessage(R.string.bst_no_image_error)
            }
        })
    }

    fun renderView(campaignComponent: CampaignResultComponent, wasEnteredPage: Boolean) {
        // The injection must run before loadCampaignImage because imageLoader is lateinit, and it
        // runs again on every render.
        BuzzBooster.buzzBoosterComponent.inject(this)
        binding.progressBar.visibility = View.VISIBLE

        loadCampaignImage(campaignComponent.imageUrl)
        renderLabelAndName(campaignComponent.label, campaignComponent.name)
        renderBodyText(campaignComponent.body)
        renderNotice(campaignComponent.notice)

        // For example, wasEnteredPage true shows no pop-up, and false with a null popUp also shows
        // nothing.
        if (!wasEnteredPage) {
            showPopUp(campaignComponent.popUp)
        }
    }
}
