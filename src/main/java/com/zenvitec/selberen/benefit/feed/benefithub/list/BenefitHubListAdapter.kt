/*
 * Shows a feed list in a RecyclerView, picking a view holder per row from the item's `viewType`,
 * which holds a `ViewType` ordinal. `submitList` drops FILTER, HTML_AD and REWARDED_CONTENT items
 * before diffing with `FeedListItemDiffUtil`, so rows of those types are not created from lists
 * submitted here. `getItemViewType` returns the stored ordinal and `onCreateViewHolder` maps it
 * back through `ViewType.values()`. Holders get their item in `onBindViewHolder` and are unbound
 * in `onViewRecycled`.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.feed.benefithub.list.adapter.DefaultBenefitHubAdViewAdapter
import com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder.ArticleViewHolder
import com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder.BenefitHubFooterViewHolder
import com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder.BenefitHubListViewHolder
import com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder.DynamicBannerViewHolder
import com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder.ErrorViewHolder
import com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder.NativeAdViewHolder
import com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder.SkeletonViewHolder
import com.zenvitec.selberen.benefit.presentation.feed.SelbeRenFeedTheme
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.FeedListItemDiffUtil
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubErrorViewBinding
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemAdBinding
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemArticleBinding
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemFooterBinding
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem.ViewType
import com.zenvitec.buzzresource.R

/**
 * The theme goes only to the error row, `feedConfig` only supplies ad view adapters, and the view
 * model is shared with every holder except the skeleton.
 */
class BenefitHubListAdapter(
        private val selbeRenFeedTheme: SelbeRenFeedTheme,
        private val feedConfig: FeedConfig,
        private val viewModel: BenefitHubFragmentViewModel) :
        ListAdapter<FeedListItem, BenefitHubListViewHolder>(FeedListItemDiffUtil) {

    override fun onBindViewHolder(holder: BenefitHubListViewHolder, position: Int) {
        val item = getItem(position)
        // The adapter position is passed along with the item, so a holder can act on where its row
        // sits in the list.
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitHubListViewHolder {
        // `viewType` must be a valid `ViewType` ordinal, or indexing `values()` throws;
        // getItemViewType only returns ordinals stored on items.
        val viewholderType = ViewType.values()[viewType]
        return when (viewholderType) {
            // submitList filters these three types out, so only lists set on the adapter by other
            // means could produce them here.
            ViewType.REWARDED_CONTENT, ViewType.HTML_AD, ViewType.FILTER -> {
                throw NotImplementedError()
            }
            ViewType.CPS_AD, ViewType.AD -> {
                // A host-supplied ad view adapter wins; the default is used only when `feedConfig`
                // returns null.
                val viewAdapter = feedConfig.buildBenefitHubAdViewAdapter()
                        ?: DefaultBenefitHubAdViewAdapter()
                val adView = viewAdapter.onCreateView(parent.context, parent).apply {
                    // Only the default adapter's view gets side padding; a custom adapter's view
                    // is kept exactly as it builds it.
                    if (viewAdapter is DefaultBenefitHubAdViewAdapter) {
                        val offset = parent.context.resources.getDimension(R.dimen.zenvitec_spacing_side).toInt()
                        setPadding(offset, 0, offset, 0)
                    }
                }
                // The holder keeps the view adapter so binding uses the same adapter that created
                // the view.
                NativeAdViewHolder(viewAdapter, adView, viewModel)
            }
            ViewType.ARTICLE -> {
                val binding = ZenvitecFeedFragmentBenefitHubItemArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ArticleViewHolder(binding, viewModel)
            }
            ViewType.SDK_AD -> {
                throw NotImplementedError()
            }
            ViewType.SDK_BANNER -> {
                throw NotImplementedError()
            }
            ViewType.FEED_DYNAMIC_BANNER -> {
                val binding = ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DynamicBannerViewHolder(binding, viewModel)
            }
            ViewType.FOOTER -> {
                val binding = ZenvitecFeedFragmentBenefitHubItemFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BenefitHubFooterViewHolder(binding, viewModel)

            }
            ViewType.ERROR_VIEW -> {
                val binding = ZenvitecFeedFragmentBenefitHubErrorViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ErrorViewHolder(selbeRenFeedTheme, binding, viewModel)
            }
            ViewType.SKELETON_VIEW -> {
                // The skeleton placeholder reuses the ad item layout and needs no view model.
                val binding = ZenvitecFeedFragmentBenefitHubItemAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SkeletonViewHolder(binding)
            }
        }
    }

    override fun onViewRecycled(holder: BenefitHubListViewHolder) {
        // Every recycled holder is unbound before the base class handles it, so it stops using its
        // old item before reuse.
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        // The count and `getItemViewType` both read `currentList`, the same list `getItem` reads,
        // so positions stay consistent.
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    override fun submitList(list: List<FeedListItem>?) {
        // Filtering happens before diffing, so positions refer to the filtered list: submitting
        // [ARTICLE, FILTER, AD] shows ARTICLE at 0 and AD at 1. A null list stays null and clears
        // the adapter.
        super.submitList(list?.filter {
            it.viewType != ViewType.FILTER.ordinal &&
                    it.viewType != ViewType.HTML_AD.ordinal &&
                    it.viewType != ViewType.REWARDED_CONTENT.ordinal
        })
    }

    companion object
}
