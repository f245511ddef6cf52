/*
 * Implements the article repository by handing every fetch to one article data source, so
 * threading, parameters and error mapping all live in that source.
 */
package com.zenvitec.selberen.benefit.core.article.data.repository

import com.zenvitec.selberen.benefit.core.article.data.source.ArticleDataSource
import com.zenvitec.selberen.benefit.core.article.domain.model.ArticleRequest
import com.zenvitec.selberen.benefit.core.article.domain.model.ArticleResult
import com.zenvitec.selberen.benefit.core.article.domain.repository.ArticleRepository
import io.reactivex.Single

class ArticleRepositoryImpl(private val articleDataSource: ArticleDataSource) : ArticleRepository {
    override fun fetchArticles(articleRequest: ArticleRequest): Single<ArticleResult> {
        return articleDataSource.fetchArticles(articleRequest)
    }
}
