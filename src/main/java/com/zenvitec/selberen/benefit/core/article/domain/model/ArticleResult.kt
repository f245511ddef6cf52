/*
 * Gson-mapped result of an article fetch, holding the articles and a query key; either may be
 * null.
 */
package com.zenvitec.selberen.benefit.core.article.domain.model

import com.zenvitec.selberen.benefit.presentation.article.NativeArticle.Article
import com.google.gson.annotations.SerializedName

data class ArticleResult(
    @SerializedName(value = "articles")
    val articles: Collection<Article>?,
    @SerializedName(value = "query_key")
    val queryKey: String?
)
