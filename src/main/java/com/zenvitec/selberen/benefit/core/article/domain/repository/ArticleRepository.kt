/*
 * Domain contract for loading articles. Its signature matches ArticleDataSource.fetchArticles, so
 * the request can be passed straight through.
 */
package com.zenvitec.selberen.benefit.core.article.domain.repository

import com.zenvitec.selberen.benefit.core.article.domain.model.ArticleRequest
import com.zenvitec.selberen.benefit.core.article.domain.model.ArticleResult
import io.reactivex.Single

interface ArticleRepository {
    fun fetchArticles(articleRequest: ArticleRequest): Single<ArticleResult>
}
