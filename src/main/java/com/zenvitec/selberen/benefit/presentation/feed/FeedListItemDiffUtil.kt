package com.zenvitec.selberen.benefit.presentation.feed

import androidx.recyclerview.widget.DiffUtil
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem

/** Feed rows are the same item when they show the same ad or article, or are the same kind of row. */
object FeedListItemDiffUtil : DiffUtil.ItemCallback<FeedListItem>() {
    override fun areItemsTheSame(oldItem: FeedListItem, newItem: FeedListItem): Boolean = when {
        oldItem is FeedListItem.NativeAdHolder && newItem is FeedListItem.NativeAdHolder -> oldItem.nativeAd.id == newItem.nativeAd.id
        oldItem is FeedListItem.Article && newItem is FeedListItem.Article -> oldItem.nativeArticle.article.id == newItem.nativeArticle.article.id
        else -> oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: FeedListItem, newItem: FeedListItem): Boolean = oldItem === newItem
}
