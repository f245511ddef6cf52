package com.zenvitec.selberen.benefit.core.article

import com.zenvitec.selberen.benefit.core.article.domain.model.ArticleResult
import com.zenvitec.selberen.benefit.presentation.article.NativeArticle

/** A unit's articles from the article API. */
class ArticlesLoader(private val unitId: String) {
    companion object {
        /** An answer's articles as the unit's native articles (MultiTaskDispatcher kind 0x17). */
        @JvmStatic
        fun a(loader: ArticlesLoader, result: ArticleResult?): List<NativeArticle> =
            result!!.articles.orEmpty().map { NativeArticle(loader.unitId, it) }
    }
}
