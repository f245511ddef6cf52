package com.zenvitec.selberen.benefit.core.network

import com.zenvitec.selberen.benefit.core.article.domain.model.ArticleResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

/** The campaign API of the benefit server (ServerDomain.BASE): a unit's articles. */
interface CampaignServiceApi {
    @GET("api/v3/articles")
    fun requestArticles(
        @Header("Accept") accept: String,
        @QueryMap params: Map<String, String>,
    ): Single<ArticleResponse>
}
