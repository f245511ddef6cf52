/*
 * Blends a page by putting all ad rows first, in the order given, and then all article rows.
 */
package com.zenvitec.selberen.benefit.presentation.feed.blender

import com.zenvitec.selberen.benefit.core.models.Ad
import com.zenvitec.selberen.benefit.core.unit.model.BenefitSettings
import com.zenvitec.selberen.benefit.presentation.article.NativeArticle
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem

/** The ads in the server's order, then the articles. */
class DefaultBlender(private val benefitSettings: BenefitSettings) : Blender {
    /**
     * Example: 2 ads and 3 articles give 5 rows, with the ads at positions 0 and 1. No ads yields
     * only the article rows.
     */
    override fun blend(unitId: String, ads: List<Ad>, articles: List<NativeArticle>): List<FeedListItem> =
        ads.map { FeedListItem.getFeedListItemFromAd(unitId, it) } + articles.map { FeedListItem.Article(it) }
}
