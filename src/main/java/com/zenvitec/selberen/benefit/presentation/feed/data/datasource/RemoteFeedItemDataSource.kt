/*
 * Loads one page of feed items by requesting ads and, when asked, native articles for the feed's
 * unit, then blending both into one FeedListItem list. The work is wrapped in an RxJava Single: on
 * subscription both callback-based loaders start, their listeners store results or errors in
 * shared local variables, and each callback calls publishResult, which emits only after every
 * requested source has answered. reset swaps in fresh loaders, and save is not supported.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.datasource

import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.core.ad.AdRequestConfig
import com.zenvitec.selberen.benefit.core.ad.AdsLoader
import com.zenvitec.selberen.benefit.core.ad.RequestTarget
import com.zenvitec.selberen.benefit.core.models.Ad
import com.zenvitec.selberen.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.selberen.benefit.core.unit.UnitManager
import com.zenvitec.selberen.benefit.presentation.article.NativeArticle
import com.zenvitec.selberen.benefit.presentation.article.NativeArticleLoader
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.blender.Blender
import com.zenvitec.selberen.benefit.presentation.feed.blender.DefaultBlender
import com.zenvitec.selberen.benefit.presentation.feed.domain.FeedAdTypeUseCase
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import io.reactivex.Single
import io.reactivex.SingleEmitter

internal class RemoteFeedItemDataSource internal constructor(
    private val feedConfig: FeedConfig,
    private val defaultBlender: Blender,
    private var adsLoader: AdsLoader,
    private var articlesLoader: NativeArticleLoader,
) : FeedItemDataSource {
    /**
     * Kept so reset can build new loaders for the same unit.
     */
    private val unitId = feedConfig.unitId

    /**
     * Builds the default blender from the unit's benefit settings, plus one ads loader and one
     * article loader for the config's unit.
     */
    constructor(feedConfig: FeedConfig, unitManager: UnitManager) : this(
        feedConfig = feedConfig,
        defaultBlender = DefaultBlender(unitManager.getBenefitSettings(feedConfig.unitId)),
        adsLoader = AdsLoader(feedConfig.unitId),
        articlesLoader = NativeArticleLoader(feedConfig.unitId),
    )

    // Emits only once the ads and, if requested, the articles have finished loading.
    private fun publishResult(
        emitter: SingleEmitter<List<FeedListItem>>,
        ads: List<Ad>?,
        articles: List<NativeArticle>?,
        adsError: AdError?,
        articlesError: AdError?,
        loadArticles: Boolean,
        blender: Blender,
    ) {
        // Articles were requested but neither a list nor an error has arrived, so this call came
        // from the ads side and the article callback will publish later.
        if (loadArticles && articles == null && articlesError == null) {
            return
        }
        // Same wait for the ads side; ads are always requested, so this check applies whether or
        // not articles are.
        if (ads == null && adsError == null) {
            return
        }
        // Fails only when the ads failed and nothing can replace them. For example, if ads fail
        // with EMPTY_RESPONSE while articles return 5 items, the call still succeeds by blending
        // an empty ad list with those 5 articles. If ads succeed but articles fail, it succeeds
        // with ads alone. If both fail, the ads error is the one reported.
        if (adsError != null && (!loadArticles || articlesError != null)) {
            emitter.onError(adsError)
        } else {
            // A missing side becomes an empty list, so the blender always receives both inputs.
            emitter.onSuccess(
                blender.blend(
                    feedConfig.unitId,
                    ads ?: emptyList(),
                    articles ?: emptyList(),
                ),
            )
        }
    }

    private fun loadAdsWithArticle(
        refresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        loadArticles: Boolean,
        requestTarget: RequestTarget,
    ): Single<List<FeedListItem>> {
        // The body runs on each subscription, so every subscriber starts new requests with its own
        // fresh result and error variables, which both listeners write through the closure.
        return Single.create { emitter ->
            var loadedAds: List<Ad>? = null
            var loadedArticles: List<NativeArticle>? = null
            var adsError: AdError? = null
            var articlesError: AdError? = null

            fun publish() {
                publishResult(emitter, loadedAds, loadedArticles, adsError, articlesError, loadArticles, defaultBlender)
            }

            val adsLoaderListener =
                object : AdsLoader.OnAdsLoadedListener {
                    override fun onAdsLoaded(ads: Collection<Ad>) {
                        // An empty ad list is turned into an error, so loadedAds stays null and
                        // adsError is set; the feed then succeeds only if articles were requested
                        // and arrived.
                        if (ads.isEmpty()) {
                            this.onError(AdError(AdError.AdErrorType.EMPTY_RESPONSE))
                        } else {
                            loadedAds = ads.toList()
                            publish()
                        }
                    }

                    override fun onError(error: AdError) {
                        adsError = error
                        publish()
                    }
                }
            // Ad types come from FeedAdTypeUseCase for this feed's config; the refresh flag and
            // the revenue-type and category filters are passed through unchanged.
            val adRequestConfig =
                AdRequestConfig.Builder()
                    .count(null)
                    .supportedTypes(FeedAdTypeUseCase().getFeedAdTypes(feedConfig))
                    .refresh(refresh)
                    .revenueTypes(revenueTypes)
                    .categories(categories)
                    .cpsCategories(cpsCategories)
                    .build()
            // Without articles, this ads callback alone completes the Single; with them, whichever
            // callback comes second does.
            adsLoader.load(adsLoaderListener, adRequestConfig, requestTarget)
            if (loadArticles) {
                val articleLoaderListener =
                    object : NativeArticleLoader.OnArticlesLoadedListener {
                        override fun onArticlesLoaded(nativeArticles: Collection<NativeArticle>) {
                            loadedArticles = nativeArticles.toList()
                            publish()
                        }

                        override fun onLoadError(error: AdError) {
                            articlesError = error
                            publish()
                        }
                    }

                // Fetches ARTICLE_COUNT articles in the config's article categories, using the
                // same refresh flag as the ad request.
                articlesLoader.loadArticles(
                    articleLoaderListener,
                    ARTICLE_COUNT,
                    feedConfig.articleCategories,
                    refresh,
                )
            }
        }
    }

    /**
     * Delegates to loadAdsWithArticle; the returned Single is cold, so nothing is requested until
     * it is subscribed.
     */
    override fun load(
        refresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        loadArticles: Boolean,
        requestTarget: RequestTarget,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueType: Array<String>?,
    ): Single<List<FeedListItem>> {
        return loadAdsWithArticle(
            refresh,
            revenueTypes,
            categories,
            cpsCategories,
            loadArticles,
            requestTarget,
        )
    }

    /**
     * The loaders are read inside Single.create, so Singles subscribed after reset use the new
     * instances.
     */
    override fun reset() {
        adsLoader = AdsLoader(unitId)
        articlesLoader = NativeArticleLoader(unitId)
    }

    override fun save(feedListItems: List<FeedListItem>) {
        // Always throws; this source only reads, so callers must not route saves here.
        throw IllegalAccessException("Remote does not support saving items")
    }

    companion object {
        /**
         * Number of articles asked for in each article request.
         */
        private const val ARTICLE_COUNT = 30
    }
}
