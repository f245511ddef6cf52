/*
 * Extends the error helper for a fullscreen container. The base class fills the nested
 * binding.errorView, and each override then makes the outer layout visible. The constructor
 * arguments are kept again in this class's own fields because the base class keeps its copies
 * private. The privacy policy footer link is bound once at construction. hideFullscreenErrorView
 * hides only the outer layout, so the inner rootLayout keeps whatever content and visibility the
 * base class last gave it.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.error

import android.view.View
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.presentation.feed.SelbeRenFeedTheme
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding

class BenefitHubFullscreenErrorViewHelper(
    selbeRenFeedTheme: SelbeRenFeedTheme,
    binding: ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding,
    viewModel: BenefitHubFragmentViewModel
) : BenefitHubErrorViewHelper(selbeRenFeedTheme, binding.errorView, viewModel) {

    private val fullscreenTheme: SelbeRenFeedTheme
    private val fullscreenViewModel: BenefitHubFragmentViewModel
    private val fullscreenBinding: ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding

    init {
        this.fullscreenTheme = selbeRenFeedTheme
        this.fullscreenViewModel = viewModel
        this.fullscreenBinding = binding

        // This init runs after the base constructor, so the loading observer is already registered
        // when the link is bound.
        bindPrivacyPolicyLink()
    }

    private fun bindPrivacyPolicyLink() {
        fullscreenBinding.privacyPolicyFooter.privacyPolicyLink.setOnClickListener { fullscreenViewModel.onOpenPrivacyPolicyButtonClicked() }
    }

    /**
     * Showing again needs one of the show methods below, because this class sets no other path to
     * VISIBLE.
     */
    fun hideFullscreenErrorView() {
        fullscreenBinding.layout.visibility = View.GONE
    }

    /**
     * Each override fills the content through super first and then reveals the container, so the
     * old content never appears in a newly shown container.
     */
    override fun showAgePolicyErrorView() {
        super.showAgePolicyErrorView()
        fullscreenBinding.layout.visibility = View.VISIBLE
    }

    override fun showCampaignErrorView(adError: AdError, retryCount: Int) {
        super.showCampaignErrorView(adError, retryCount)
        fullscreenBinding.layout.visibility = View.VISIBLE
    }

    override fun showNetworkErrorView(adError: AdError, retryCount: Int) {
        super.showNetworkErrorView(adError, retryCount)
        fullscreenBinding.layout.visibility = View.VISIBLE
    }

    override fun showPrivacyPolicyNotGrantedErrorView() {
        super.showPrivacyPolicyNotGrantedErrorView()
        fullscreenBinding.layout.visibility = View.VISIBLE
    }

    override fun showProfileNotSetErrorView() {
        super.showProfileNotSetErrorView()
        fullscreenBinding.layout.visibility = View.VISIBLE
    }

    override fun showServerErrorView() {
        super.showServerErrorView()
        fullscreenBinding.layout.visibility = View.VISIBLE
    }

    override fun showUnknownErrorView() {
        super.showUnknownErrorView()
        fullscreenBinding.layout.visibility = View.VISIBLE
    }

    /**
     * j triggers the same view model call as the link listener set in bindPrivacyPolicyLink. It
     * can read the private fullscreenViewModel field because it is declared inside this class.
     */
    companion object {
        /** The privacy policy link's click (ClickDispatcher kind 13). */
        @JvmStatic
        fun j(helper: BenefitHubFullscreenErrorViewHelper, view: View) = helper.fullscreenViewModel.onOpenPrivacyPolicyButtonClicked()
    }
}
