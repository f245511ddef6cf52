/*
 * Shows the benefit hub's error row for a failed ad request, choosing one of three views from
 * BenefitHubErrorViewHelper according to the error type. The helper is created once per holder
 * from the theme, binding and view model, so every bind reuses it on the same layout.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder

import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.feed.benefithub.error.BenefitHubErrorViewHelper
import com.zenvitec.selberen.benefit.presentation.feed.SelbeRenFeedTheme
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubErrorViewBinding
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.lib.errortracker.BuzzRemoteLog

/**
 * Ad Request 에 실패했을 때 표시되는 오류 뷰
 */
internal class ErrorViewHolder(
    private val selbeRenFeedTheme: SelbeRenFeedTheme,
    private val binding: ZenvitecFeedFragmentBenefitHubErrorViewBinding,
    private val viewModel: BenefitHubFragmentViewModel
) : BenefitHubListViewHolder(binding.root) {

    private val errorViewHelper = BenefitHubErrorViewHelper(
        selbeRenFeedTheme,
        binding,
        viewModel
    )

    override fun bind(item: FeedListItem, position: Int) {
        // Any item other than FeedListItem.ErrorView throws ClassCastException here. After this
        // cast, item is smart-cast for the rest of bind.
        item as FeedListItem.ErrorView
        when (item.adError.adErrorType) {
            AdError.AdErrorType.GOOGLE_AGE_POLICY -> {
                errorViewHelper.showAgePolicyErrorView()
            }
            // Server, parameter and empty-response errors show the campaign error view, passing
            // the view model's current retry count.
            AdError.AdErrorType.SERVER_ERROR,
            AdError.AdErrorType.INVALID_PARAMETERS,
            AdError.AdErrorType.EMPTY_RESPONSE -> {
                errorViewHelper.showCampaignErrorView(
                    adError = item.adError,
                    retryCount = viewModel.getRetryCount()
                )
            }

            // 알 수 없는 에러 처리
            AdError.AdErrorType.CONNECTION_TIMEOUT,
            AdError.AdErrorType.WAITING_FOR_RESPONSE,
            AdError.AdErrorType.PRIVACY_POLICY_NOT_ALLOWED,
            AdError.AdErrorType.NOT_INITIALIZED,
            AdError.AdErrorType.UNKNOWN -> {
                // The error types grouped here are reported remotely with this class's tag before
                // the generic error view is shown.
                BuzzRemoteLog.sendUnknownError(
                    BuzzRemoteLog.UnknownError(
                        TAG,
                        "bind error: ${item.adError}"
                    )
                )
                errorViewHelper.showUnknownErrorView()
            }
        }
    }

    override fun unbind() {
        // Do nothing
    }

    companion object {
        private const val TAG = "ErrorViewHolder"
    }
}
