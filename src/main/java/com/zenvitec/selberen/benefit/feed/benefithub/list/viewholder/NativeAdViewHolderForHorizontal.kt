/*
 * Binds the native ad from a feed list item into a cell of the horizontal lucky-box feed, and
 * reports the ad's click, impression and participation events to the view model's BI tracker along
 * with the cell position and the feed title. Each bind detaches the listener from the previously
 * bound ad, then attaches a new listener built for the current position. unbind detaches that
 * listener and tears down the ad view adapter.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder

import android.view.View
import com.zenvitec.selberen.benefit.feed.benefithub.list.adapter.BenefitHubAdViewAdapter
import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.LuckyBoxHorizontalFeedFragmentViewModel
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.reward.RewardResult

internal class NativeAdViewHolderForHorizontal(
    private val adViewAdapter: BenefitHubAdViewAdapter,
    private val view: View,
    private val viewModel: LuckyBoxHorizontalFeedFragmentViewModel,
    private val horizontalFeedTitleForBiEvent: String
) : BenefitHubListViewHolder(view) {
    private var listener: NativeAdEventListener? = null
    private var boundNativeAd: NativeAd? = null

    override fun bind(item: FeedListItem, position: Int) {
        // Only Ad and CpsAd items carry a native ad; any other item type throws, so the list
        // adapter must send only those two item types to this holder.
        val ad = when (item) {
            is FeedListItem.Ad -> item.nativeAd
            is FeedListItem.CpsAd -> item.nativeAd
            else -> throw IllegalArgumentException("item must be FeedListItem.Ad or FeedListItem.CpsAd")
        }
        // The holder is recycled, so without this removal the earlier ad would keep reporting
        // events tagged with this cell's old position.
        listener?.let {
            boundNativeAd?.removeNativeAdEventListener(it)
        }
        boundNativeAd = ad
        // The listener captures the position at bind time; an ad bound at position 3 reports 3 in
        // every event until the next bind.
        NativeAdEventListener(position).let {
            listener = it
            boundNativeAd?.addNativeAdEventListener(it)
        }
        // The launcher from the lucky-box config is assigned before the adapter binds the ad.
        adViewAdapter.nativeAdView.launcher = viewModel.luckyBoxFeedConfig.launcher
        adViewAdapter.onBindView(ad)
    }

    /**
     * The listener and boundNativeAd fields are left set, so the next bind runs its removal
     * against this same pair again.
     */
    override fun unbind() {
        listener?.let {
            boundNativeAd?.removeNativeAdEventListener(it)
        }
        adViewAdapter.onDestroyView()
    }

    private inner class NativeAdEventListener(private val position: Int) : com.zenvitec.selberen.benefit.presentation.nativead.NativeAdEventListener {
        override fun onClicked(nativeAd: NativeAd) {
            // A missing revenue type is reported as "unknown", the same fallback used by the
            // impression and participation events.
            viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxClick_HorizontalFeed(
                nativeAd.id.toString(),
                nativeAd.revenueType ?: "unknown",
                position,
                horizontalFeedTitleForBiEvent
            )
        }

        override fun onImpressed(nativeAd: NativeAd) {
            viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxImpression_HorizontalFeed(
                nativeAd.id.toString(),
                nativeAd.revenueType ?: "unknown",
                position,
                horizontalFeedTitleForBiEvent
            )
        }

        /**
         * The reward callbacks send nothing; only click, impression and participation are tracked
         * in this feed.
         */
        override fun onRewardRequested(nativeAd: NativeAd) {
            // no-op
        }

        override fun onRewarded(nativeAd: NativeAd, nativeAdRewardResult: RewardResult) {
            // no-op
        }

        override fun onParticipated(nativeAd: NativeAd) {
            viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxParticipated_HorizontalFeed(
                nativeAd.id.toString(),
                nativeAd.revenueType ?: "unknown",
                position,
                horizontalFeedTitleForBiEvent
            )
        }
    }
}
