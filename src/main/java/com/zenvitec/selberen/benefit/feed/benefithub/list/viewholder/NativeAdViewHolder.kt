/*
 * Binds a native ad or shopping ad item through a BenefitHubAdViewAdapter and listens to that ad's
 * events. Of those events, only clicks get a response: the holder tells the view model the user
 * interacted with an ad. The adapter's view must already be created, since bind configures its
 * nativeAdView before handing over the ad.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder

import android.view.View
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.feed.benefithub.list.adapter.BenefitHubAdViewAdapter
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.selberen.benefit.presentation.reward.RewardResult

/**
 * 광고 아이템 뷰
 */
internal class NativeAdViewHolder(
    private val adViewAdapter: BenefitHubAdViewAdapter,
    private val view: View,
    private val viewModel: BenefitHubFragmentViewModel
) : BenefitHubListViewHolder(view), NativeAdEventListener {

    private var nativeAd: NativeAd? = null

    override fun bind(item: FeedListItem, position: Int) {
        // Items of any other type throw IllegalArgumentException.
        val nativeAdToBind = when (item) {
            is FeedListItem.Ad -> item.nativeAd
            is FeedListItem.CpsAd -> item.nativeAd
            else -> throw IllegalArgumentException("item must be FeedListItem.Ad or FeedListItem.CpsAd")
        }
        nativeAd = nativeAdToBind

        // Removing before adding keeps this holder from being registered twice when the same ad is
        // bound again.
        nativeAdToBind.removeNativeAdEventListener(this)
        nativeAdToBind.addNativeAdEventListener(this)

        adViewAdapter.nativeAdView.apply {
            // The tracker and launcher are set on the ad view before onBindView, so they are
            // already in place when the ad is bound.
            biSessionProvider = viewModel.getBiEventTracker()
            launcher = viewModel.getLauncher()
        }
        adViewAdapter.onBindView(nativeAdToBind)
    }

    override fun unbind() {
        // The nativeAd field stays set after unbind; the next bind overwrites it.
        nativeAd?.removeNativeAdEventListener(this)
        adViewAdapter.onDestroyView()
    }

    override fun onImpressed(nativeAd: NativeAd) {
        // Do nothing
    }

    override fun onClicked(nativeAd: NativeAd) {
        viewModel.setUserInteractedWithAd()
    }

    override fun onRewardRequested(nativeAd: NativeAd) {
        // Do nothing
    }

    override fun onRewarded(nativeAd: NativeAd, nativeAdRewardResult: RewardResult) {
        // Do nothing
    }

    override fun onParticipated(nativeAd: NativeAd) {
        // Do nothing
    }
}
