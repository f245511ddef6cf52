/*
 * Adapter for one horizontal feed row that displays only native ad items. Each item is shown in a
 * NativeAdViewHolderForHorizontal, which receives the ViewModel and the row title for BI events.
 * submitList filters out every other view type first, so onCreateViewHolder only ever needs the
 * native ad branch. Diffing goes through FeedListItemDiffUtil.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zenvitec.selberen.benefit.feed.benefithub.list.adapter.DefaultBenefitHubAdViewAdapter
import com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder.BenefitHubListViewHolder
import com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder.NativeAdViewHolderForHorizontal
import com.zenvitec.selberen.benefit.presentation.feed.FeedListItemDiffUtil
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem

class LuckyBoxHorizontalFeedListAdapter(
    private val viewModel: LuckyBoxHorizontalFeedFragmentViewModel,
    private val horizontalFeedTitleForBiEvent: String
): ListAdapter<FeedListItem, BenefitHubListViewHolder>(FeedListItemDiffUtil) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitHubListViewHolder {
        return when {
            FeedListItem.isNativeAdHolderViewType(viewType) -> {
                val itemAdapter = DefaultBenefitHubAdViewAdapter()
                NativeAdViewHolderForHorizontal(
                    itemAdapter,
                    itemAdapter.onCreateView(parent.context, parent),
                    viewModel,
                    horizontalFeedTitleForBiEvent,
                )
            }
            else -> {
                // Reachable only if a non-native item got past the filter in submitList.
                throw NotImplementedError()
            }
        }
    }

    /**
     * The holder is unbound before the base class handles recycling, so it drops its ad binding
     * before being reused.
     */
    override fun onViewRecycled(holder: BenefitHubListViewHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(
        holder: BenefitHubListViewHolder,
        position: Int
    ) {
        // currentList is the filtered list, so positions count native ad items only.
        holder.bind(currentList[position], position)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    override fun submitList(list: List<FeedListItem>?) {
        // A null list stays null, which clears the adapter. Otherwise filtering produces a new
        // list instance, so ListAdapter diffs it even when the caller passes the same list again.
        val filteredList = list?.filter { item ->
            FeedListItem.isNativeAdHolderViewType(item.viewType)
        }
        super.submitList(filteredList)
    }
}
