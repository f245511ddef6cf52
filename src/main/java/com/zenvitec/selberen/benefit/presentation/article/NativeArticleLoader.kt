/*
 * Fetches a unit's articles over HTTP and hands them to a listener. Each loadArticles call builds
 * the Retrofit service anew through the companion's api() and runs the request on the IO
 * scheduler. It then reports on RxJava's single scheduler, wrapping each content item in a
 * NativeArticle tagged with this loader's unit.
 */
package com.zenvitec.selberen.benefit.presentation.article

import com.google.gson.annotations.SerializedName
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.core.ad.AdsLoader
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

/** Loads a unit's articles from the contents API; listeners are called on the ads loader's thread. */
class NativeArticleLoader(private val unitId: String) {
    interface OnArticlesLoadedListener {
        fun onArticlesLoaded(nativeArticles: Collection<NativeArticle>)
        /**
         * Any throwable that is not already an AdError arrives here wrapped in one.
         */
        fun onLoadError(error: AdError)
    }

    /**
     * Categories are sent comma-joined, so arrayOf("news", "sports") becomes "news,sports". Null
     * leaves the query parameter out, because Retrofit skips null query values.
     */
    fun loadArticles(listener: OnArticlesLoadedListener, count: Int, categories: Array<String>?, refresh: Boolean) {
        // defer waits until subscription to build the service and read AdsLoader's headers. That
        // way both run on the IO thread and use the current base URL and headers each time.
        Single.defer { api().getContents(AdsLoader.headers(), unitId, count, categories?.joinToString(","), refresh) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe({ response ->
                listener.onArticlesLoaded(response.contents.orEmpty().map { NativeArticle(unitId, it) })
            }, { listener.onLoadError(if (it is AdError) it else AdError(it)) })
    }

    private interface ContentsServiceApi {
        @GET("api/v3/contents")
        fun getContents(
            @HeaderMap headers: Map<String, String>,
            @Query("unit_id") unitId: String,
            @Query("count") count: Int,
            @Query("categories") categories: String?,
            @Query("refresh") refresh: Boolean,
        ): Single<ContentsResponse>
    }

    /**
     * A null or absent contents list reaches the listener as an empty collection, not as an error.
     */
    private class ContentsResponse(@SerializedName("contents") val contents: List<NativeArticle.Article>?)

    private companion object {
        /**
         * trimEnd plus "/" leaves exactly one trailing slash, however many the setting had.
         * Retrofit needs that for relative paths such as api/v3/contents.
         */
        fun api(): ContentsServiceApi = Retrofit.Builder()
            .baseUrl(ServerUrlSettings[ServerDomain.BASE].url.trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ContentsServiceApi::class.java)
    }
}
