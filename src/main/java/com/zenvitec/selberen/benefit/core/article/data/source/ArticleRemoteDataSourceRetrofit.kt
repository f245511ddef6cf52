/*
 * Fetches articles from the campaign API over Retrofit and turns the wrapped response into an
 * ArticleResult. fetchArticles builds a query map with buildParams, which gathers device, app and
 * request fields and joins categories through joinCategories, then calls the service. The network
 * call is subscribed on the IO scheduler and its result is delivered on the Android main thread. A
 * response with no result body becomes a server-error ApiException.
 */
package com.zenvitec.selberen.benefit.core.article.data.source

import android.content.Context
import android.text.TextUtils
import com.zenvitec.selberen.benefit.core.article.ArticleCategory
import com.zenvitec.selberen.benefit.core.article.domain.model.ArticleRequest
import com.zenvitec.selberen.benefit.core.article.domain.model.ArticleResponse
import com.zenvitec.selberen.benefit.core.article.domain.model.ArticleResult
import com.zenvitec.selberen.benefit.core.network.ApiException
import com.zenvitec.selberen.benefit.core.network.CampaignServiceApi
import com.zenvitec.selberen.benefit.core.network.ParamsBuilder
import com.zenvitec.dagger.base.qualifier.AppId
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

class ArticleRemoteDataSourceRetrofit(
    private val context: Context,
    @AppId
    private val appId: String,
    private val retrofit: Retrofit
) : ArticleDataSource {
    override fun fetchArticles(articleRequest: ArticleRequest): Single<ArticleResult> {
        // A new service proxy is created from the injected Retrofit instance on each call.
        val service = retrofit.create(CampaignServiceApi::class.java)
        val paramMap = buildParams(articleRequest)
        return service
            .requestArticles("image/webp", paramMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response: ArticleResponse ->
                Single.create<ArticleResult> { emitter ->
                    val responseResult = response.result
                    // Message and code are not checked, so any response with a non-null result
                    // succeeds; only its articles and query key are copied.
                    if (responseResult != null) {
                        val result = ArticleResult(
                            articles = responseResult.articles,
                            queryKey = responseResult.queryKey
                        )
                        emitter.onSuccess(result)
                        // Returning here keeps onError from being emitted after onSuccess.
                        return@create
                    }
                    emitter.onError(ApiException(ApiException.ErrorType.SERVER_ERROR))
                }
            }
    }

    private fun buildParams(articleRequest: ArticleRequest): Map<String, String> {
        val paramBuilder = ParamsBuilder(context)
            .apply {
                // The anonymous key is added only when the flag is true; otherwise it is left out
                // rather than sent as false.
                if (articleRequest.anonymous) {
                    add(ParamsBuilder.Key.Anonymous, "true")
                    BuzzLog.d(TAG, "Request articles anonymously")
                }
            }
            .add(ParamsBuilder.Key.OsVersion)
            .add(ParamsBuilder.Key.UserAgent)
            .add(ParamsBuilder.Key.AppId, appId)
            .add(ParamsBuilder.Key.UnitId, articleRequest.unitId)
            .add(ParamsBuilder.Key.SdkVersion)
            .add(ParamsBuilder.Key.AppVersionCode)
            .add(ParamsBuilder.Key.AppVersionName)
            .add(ParamsBuilder.Key.Locale)
            .add(ParamsBuilder.Key.TimeZone)
            .add(ParamsBuilder.Key.DeviceName)
            .add(ParamsBuilder.Key.PlaceType, "0")
            .add(ParamsBuilder.Key.Types, "{\"NATIVE\":[]}")
            .add(ParamsBuilder.Key.Size, articleRequest.size.toString())
            .categories(joinCategories(articleRequest.articleCategories))
            .userProfile(articleRequest.userProfile)
            .queryKey(articleRequest.queryKey)
            .compact()
        return paramBuilder.build()
    }

    /**
     * Joins each category's string form with commas, so two categories give "A,B"; a null or empty
     * list returns null.
     */
    private fun joinCategories(articleCategories: List<ArticleCategory>?): String? {
        articleCategories?.let {
            if (it.isNotEmpty()) {
                return TextUtils.join(",", it)
            }
        }
        return null
    }

    companion object {
        private const val TAG = "ArticleRequest"
    }
}
