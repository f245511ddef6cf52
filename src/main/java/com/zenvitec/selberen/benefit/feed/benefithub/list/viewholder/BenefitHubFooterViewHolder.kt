/*
 * Binds the list's footer row so that tapping the privacy policy link calls the view model's
 * onOpenPrivacyPolicyButtonClicked. Nothing is kept between binds, so unbind does nothing.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder

import android.view.View
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemFooterBinding
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem

/**
 * 리스트의 제일 아래에 표시되는 아이템
 * - 개인 정보 처리 방침 링크
 */
internal class BenefitHubFooterViewHolder(
    private val binding: ZenvitecFeedFragmentBenefitHubItemFooterBinding,
    private val viewModel: BenefitHubFragmentViewModel
) : BenefitHubListViewHolder(binding.root) {
    override fun bind(item: FeedListItem, position: Int) {
        // setOnClickListener replaces any listener set by an earlier bind, so a recycled holder
        // never stacks handlers.
        binding.privacyPolicyLink.setOnClickListener {
            viewModel.onOpenPrivacyPolicyButtonClicked()
        }
    }

    override fun unbind() {
        // Do nothing
    }

    /**
     * b ignores its view argument and calls the same view model method as the listener set in
     * bind.
     */
    companion object {
        /** The privacy policy link's click (ClickDispatcher kind 14). */
        @JvmStatic
        fun b(holder: BenefitHubFooterViewHolder, view: View) = holder.viewModel.onOpenPrivacyPolicyButtonClicked()
    }
}
