/*
 * Loads a dynamic-size banner ad into the list row when a placement id is available and the banner
 * SDK wrapper reports itself integrated. Each such bind builds a fresh loader and requests an ad.
 * The loaded view replaces the container's contents, while clicks and failures are only logged.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder

import android.view.View
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzsdkmediator.buzzbanner.AdError
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerAdLoaderWrapper
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerWrapper
import com.zenvitec.lib.BuzzLog

/**
 * 다이나믹 배너 광고 아이템
 */
class DynamicBannerViewHolder(
    private val binding: ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding,
    private val viewModel: BenefitHubFragmentViewModel
) : BenefitHubListViewHolder(binding.root) {

    /**
     * Replaced on every bind that passes the placement and integration check; unbind leaves it as
     * is.
     */
    private var bannerAdLoader: BuzzBannerAdLoaderWrapper? = null

    override fun bind(item: FeedListItem, position: Int) {
        val placementId = viewModel.getFeedDynamicBannerPlacementId().value

        // A null or empty placement id, or a missing integration, skips loading, and the container
        // keeps whatever views it already held.
        if (!placementId.isNullOrEmpty() && BuzzBannerWrapper.isIntegrated()) {
            bannerAdLoader = BuzzBannerAdLoaderWrapper(
                context = binding.root.context,
                placementId = placementId,
                bannerSize = BuzzBannerWrapper.BannerSize.DYNAMIC,
                listener = object : BuzzBannerAdLoaderWrapper.BuzzBannerAdLoaderListener {
                    override fun onClicked() {
                        BuzzLog.d(TAG, "onClicked")
                    }

                    override fun onFailed(error: AdError) {
                        BuzzLog.d(TAG, "onFailed: $error")
                    }

                    override fun onLoaded(adView: View, bannerSize: BuzzBannerWrapper.BannerSize) {
                        BuzzLog.d(TAG, "onLoaded")
                        // Clearing first leaves only the newest banner in the container when a
                        // later bind loads again.
                        binding?.feedDynamicBannerContainer?.removeAllViews()
                        binding?.feedDynamicBannerContainer?.addView(adView)
                    }
                }
            )
            bannerAdLoader?.requestAd()
        }
    }

    override fun unbind() {
        // Do nothing
    }

    companion object {
        private const val TAG = "DynamicBannerViewHolder"
    }
}
