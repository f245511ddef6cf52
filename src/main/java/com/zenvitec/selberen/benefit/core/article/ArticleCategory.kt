package com.zenvitec.selberen.benefit.core.article

/**
 * A category of articles a request asks for; the request sends each by its key (toString), joined
 * with commas.
 */
class ArticleCategory(private val key: String) {
    override fun toString(): String = key
}
