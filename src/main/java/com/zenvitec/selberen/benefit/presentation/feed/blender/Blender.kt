package com.zenvitec.selberen.benefit.presentation.feed.blender

import com.zenvitec.selberen.benefit.core.models.Ad
import com.zenvitec.selberen.benefit.presentation.article.NativeArticle
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem

/** Makes the feed's rows from a page of ads and articles. */
interface Blender {
    fun blend(unitId: String, ads: List<Ad>, articles: List<NativeArticle>): List<FeedListItem>
}
