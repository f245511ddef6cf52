/*
 * Gson-mapped article API reply; the data source treats a null result as a server error.
 */
package com.zenvitec.selberen.benefit.core.article.domain.model

import com.google.gson.annotations.SerializedName

data class ArticleResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("result")
    val result: ArticleResult?
)
