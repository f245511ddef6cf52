/*
 * Carries the inputs for one article fetch; the profile, query key and categories may be null.
 */
package com.zenvitec.selberen.benefit.core.article.domain.model

import com.zenvitec.selberen.benefit.core.article.ArticleCategory
import com.zenvitec.selberen.benefit.core.models.UserProfile

data class ArticleRequest(
    val unitId: String,
    val size: Int,
    val anonymous: Boolean,
    val userProfile: UserProfile?,
    val queryKey: String?,
    val articleCategories: List<ArticleCategory>?
)
