package com.zenvitec.selberen.benefit.core.article.data.source

import com.zenvitec.selberen.benefit.core.article.domain.model.ArticleRequest
import com.zenvitec.selberen.benefit.core.article.domain.model.ArticleResult
import io.reactivex.Single

/** Where a unit's articles come from (the campaign API). */
interface ArticleDataSource {
    fun fetchArticles(articleRequest: ArticleRequest): Single<ArticleResult>
}
