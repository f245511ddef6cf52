/*
 * Fills one shared error layout (image, title, description and an action button) for each kind of
 * benefit hub error. Before drawing, each show method reports a BI event through the view model's
 * tracker. Each show method overwrites the same binding fields and then makes rootLayout visible;
 * nothing in this class hides it again. Network and no-fill errors choose their copy by
 * retryCount. Meanwhile, an observer set up in init keeps the button's enabled and loading state
 * in step with the view model's loading LiveData. Strings are resolved against the application
 * context, and images plus much of the text come from the theme.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.error

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.presentation.MultipleClickGuard
import com.zenvitec.selberen.benefit.presentation.feed.SelbeRenFeedTheme
import com.zenvitec.selberen.benefit.presentation.feed.R
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubErrorViewBinding
import androidx.appcompat.content.res.AppCompatResources as DrawableResolver

open class BenefitHubErrorViewHelper(
    selbeRenFeedTheme: SelbeRenFeedTheme,
    errorViewBinding: ZenvitecFeedFragmentBenefitHubErrorViewBinding,
    private val viewModel: BenefitHubFragmentViewModel
) {

    private val theme: SelbeRenFeedTheme = selbeRenFeedTheme
    private val binding: ZenvitecFeedFragmentBenefitHubErrorViewBinding = errorViewBinding

    /**
     * Evaluated on every access, so SelbeRenBenefitBase must be set up before any show method
     * runs.
     */
    private val appContext: Context
        private get() = SelbeRenBenefitBase.getInstance().core.applicationContext

    /**
     * Shared by the campaign and network retry buttons. The privacy policy and inquiry buttons
     * call the view model directly, without going through this guard.
     */
    private val clickGuard: MultipleClickGuard = MultipleClickGuard()

    init {
        // observeForever is not tied to a lifecycle, so the button state follows the loading flag
        // even when the screen is not started. The observer is removed while the layout is detached
        // from the window and added again when it is attached.
        val loadingObserver = Observer<Boolean> { isShow: Boolean ->
            // 로딩 표시
            if (isShow && viewModel.refreshButtonClicked) {
                binding.button.setEnabled(false)
                binding.buttonTextView.setVisibility(View.INVISIBLE)
                binding.buttonLoadingView.setVisibility(View.VISIBLE)
            } else {
                binding.button.setEnabled(true)
                binding.buttonTextView.setVisibility(View.VISIBLE)
                binding.buttonLoadingView.setVisibility(View.GONE)
            }
        }
        // Calling observeForever again with the same observer is ignored by LiveData, so the
        // registration on attach after this one does not cause double delivery.
        viewModel.getShowLoadingView().observeForever(loadingObserver)
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                viewModel.getShowLoadingView().observeForever(loadingObserver)
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewModel.getShowLoadingView().removeObserver(loadingObserver)
            }
        })
    }

    /**
     * Hides the button, so the text and listener left by an earlier show stay on it unseen.
     */
    open fun showAgePolicyErrorView() {
        viewModel.getBiEventTracker().sendEvent_Error_ErrorView(AdError.AdErrorType.GOOGLE_AGE_POLICY.name)

        binding.image.setImageDrawable(DrawableResolver.getDrawable(appContext, theme.agePolicyErrorImage))
        binding.title.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_age_policy_error_title)
        binding.description.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_age_policy_error_description)
        binding.button.visibility = View.GONE

        binding.rootLayout.visibility = View.VISIBLE
    }

    open fun showCampaignErrorView(adError: AdError, retryCount: Int) {
        // This event carries the ad error type, the retry count and the current filter name,
        // unlike the plain error-view events in the other methods.
        viewModel.getBiEventTracker().sendEvent_Error_NoFillView(adError.adErrorType.name, retryCount, viewModel.getCurrentFilterName())

        binding.image.setImageDrawable(DrawableResolver.getDrawable(appContext, theme.noFillErrorImage))
        // retryCount 0, 1 and 2 choose the first, second and third copy. Any other value, such as
        // 3, 7 or a negative number, falls to the final copy.
        when (retryCount) {
            0 -> {
                binding.title.text = appContext.getString(theme.noFillErrorTitle)
                binding.description.text = appContext.getString(theme.noFillErrorDescription1st)
                binding.buttonTextView.text = appContext.getString(theme.noFillErrorButton1st)
            }

            1 -> {
                binding.title.text = appContext.getString(theme.noFillErrorTitle)
                binding.description.text = appContext.getString(theme.noFillErrorDescription2nd)
                binding.buttonTextView.text = appContext.getString(theme.noFillErrorButton2nd)
            }

            2 -> {
                binding.title.text = appContext.getString(theme.noFillErrorTitle)
                binding.description.text = appContext.getString(theme.noFillErrorDescription3rd)
                binding.buttonTextView.text = appContext.getString(theme.noFillErrorButton3rd)
            }

            else -> {
                // 마지막 1회에만 필터 변경 유도 문구를 보여준다.
                val selectedFilterIndex = viewModel.getSelectedFilterIndex()
                // Index 0 gets the all-filter wording and every other index gets the other-filters
                // wording. The title is the same in both branches.
                if (selectedFilterIndex == 0) {
                    binding.title.text = appContext.getString(theme.noFillErrorTitle)
                    binding.description.text = appContext.getString(theme.noFillErrorDescriptionFinalAllFilter)
                    binding.buttonTextView.text = appContext.getString(theme.noFillErrorButtonFinalAllFilter)
                } else {
                    binding.title.text = appContext.getString(theme.noFillErrorTitle)
                    binding.description.text = appContext.getString(theme.noFillErrorDescriptionFinalOtherFilters)
                    binding.buttonTextView.text = appContext.getString(theme.noFillErrorButtonFinalOtherFilters)
                }
            }
        }

        // The listener is replaced on every show, so only the latest one is active, and clicks go
        // through the shared clickGuard.
        binding.button.setOnClickListener { clickGuard.tryClick { viewModel.onRefreshButtonClicked() } }
        binding.button.visibility = View.VISIBLE

        binding.rootLayout.visibility = View.VISIBLE
    }

    open fun showNetworkErrorView(adError: AdError, retryCount: Int) {
        // The event always names CONNECTION_TIMEOUT, whatever adError is passed in.
        viewModel.getBiEventTracker().sendEvent_Error_ErrorView(AdError.AdErrorType.CONNECTION_TIMEOUT.name)

        binding.image.setImageDrawable(DrawableResolver.getDrawable(appContext, theme.networkErrorImage))
        // Button text stays the same for retries 0 to 2. The title changes at 2 and again for the
        // final copy.
        when (retryCount) {
            0 -> {
                binding.title.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_title)
                binding.description.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_description_1st)
                binding.buttonTextView.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_button)
            }

            1 -> {
                binding.title.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_title)
                binding.description.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_description_2nd)
                binding.buttonTextView.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_button)
            }

            2 -> {
                binding.title.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_title_3rd)
                binding.description.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_description_3rd)
                binding.buttonTextView.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_button)
            }

            else -> {
                binding.title.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_title_final)
                binding.description.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_description_final)
                binding.buttonTextView.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_button_final)
            }
        }

        binding.button.setOnClickListener { clickGuard.tryClick { viewModel.onRefreshButtonClicked() } }
        binding.button.visibility = View.VISIBLE

        binding.rootLayout.visibility = View.VISIBLE
    }

    open fun showPrivacyPolicyNotGrantedErrorView() {
        viewModel.getBiEventTracker().sendEvent_Error_ErrorView(AdError.AdErrorType.PRIVACY_POLICY_NOT_ALLOWED.name)

        binding.image.setImageDrawable(DrawableResolver.getDrawable(appContext, theme.privacyPolicyErrorImage))
        binding.title.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_privacy_policy_error_title)
        binding.description.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_privacy_policy_error_description)
        binding.buttonTextView.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_privacy_policy_error_button)

        // Not wrapped in clickGuard, so each tap reaches the view model.
        binding.button.setOnClickListener { viewModel.onPrivacyPolicyButtonClicked() }
        binding.button.visibility = View.VISIBLE

        binding.rootLayout.visibility = View.VISIBLE
    }

    open fun showProfileNotSetErrorView() {
        // Sent as a literal name, because this case is not one of the AdError.AdErrorType values
        // used elsewhere.
        viewModel.getBiEventTracker().sendEvent_Error_ErrorView("USER_PROFILE_NOT_SET")

        binding.image.setImageDrawable(DrawableResolver.getDrawable(appContext, theme.userProfileErrorImage))
        binding.title.text = appContext.getString(theme.userProfileErrorTitle)
        binding.description.text = appContext.getString(theme.userProfileErrorDescription)
        binding.button.visibility = View.GONE

        binding.rootLayout.visibility = View.VISIBLE
    }

    /**
     * Like the age and profile views, this one hides the button, so no retry or inquiry action is
     * offered.
     */
    open fun showServerErrorView() {
        viewModel.getBiEventTracker().sendEvent_Error_ErrorView(AdError.AdErrorType.SERVER_ERROR.name)
        binding.image.setImageDrawable(DrawableResolver.getDrawable(appContext, theme.serverErrorImage))
        binding.title.text = appContext.getString(theme.serverErrorTitle)
        binding.description.text = appContext.getString(theme.serverErrorDescription)
        binding.button.visibility = View.GONE

        binding.rootLayout.visibility = View.VISIBLE
    }

    open fun showUnknownErrorView() {
        viewModel.getBiEventTracker().sendEvent_Error_ErrorView(AdError.AdErrorType.UNKNOWN.name)

        binding.image.setImageDrawable(DrawableResolver.getDrawable(appContext, theme.unknownErrorImage))
        binding.title.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_unknown_error_title)
        binding.description.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_unknown_error_description)
        binding.buttonTextView.text = appContext.getString(R.string.zenvitec_feed_benefit_hub_unknown_error_button)
        binding.button.visibility = View.VISIBLE

        binding.rootLayout.visibility = View.VISIBLE

        // The listener is set after the layout is shown. Both happen in the same call, so the
        // button never shows with the previous listener once this method returns.
        binding.button.setOnClickListener { viewModel.onInquiryButtonClicked() }
    }
}
