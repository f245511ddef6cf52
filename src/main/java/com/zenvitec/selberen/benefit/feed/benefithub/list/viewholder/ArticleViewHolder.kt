/*
 * Shows an article item in the benefit hub list by copying the title and description of the item's
 * native article into the layout. It keeps no per-bind state, so unbind has nothing to release.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder

import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemArticleBinding
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem

class ArticleViewHolder(
    private val binding: ZenvitecFeedFragmentBenefitHubItemArticleBinding,
    private val viewModel: BenefitHubFragmentViewModel
) : BenefitHubListViewHolder(binding.root) {

    override fun bind(item: FeedListItem, position: Int) {
        // Any item other than FeedListItem.Article throws ClassCastException here.
        val nativeArticle = (item as FeedListItem.Article).nativeArticle
        binding.adTitleText.text = nativeArticle.article.title
        binding.adDescriptionText.text = nativeArticle.article.description
    }

    override fun unbind() {
        // Do nothing
    }
}
