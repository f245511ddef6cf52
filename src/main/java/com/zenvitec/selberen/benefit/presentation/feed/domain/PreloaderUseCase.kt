/*
 * Preloads feed items before they are shown. preload() checks ad consent and a busy flag, loads
 * the remote config on an IO thread, resets the feed list loader for feedConfig, and starts one
 * fetch per request data entry. judgePreloadResult then merges those fetches, observed on the main
 * thread. The preloading flag is state shared between calls: it is set when a chain is built and
 * cleared when that chain ends, so overlapping preloads are refused rather than run in parallel.
 */
package com.zenvitec.selberen.benefit.presentation.feed.domain

import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.core.ad.RequestTarget
import com.zenvitec.selberen.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.selberen.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRequestData
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.lib.BuzzLog
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class PreloaderUseCase(
    var feedConfig: FeedConfig,
    var privacyPolicyManager: PrivacyPolicyManager,
    var feedRemoteConfigService: FeedRemoteConfigService,
    var feedItemLoaderManager: FeedItemLoaderManager,
) {
    private val disposables = CompositeDisposable()
    /**
     * True from the moment preload() builds a chain until that chain terminates or is disposed.
     */
    private var preloading = false

    fun preload(): Completable {
        return when {
            // Consent is checked before the busy flag, so a refused consent reports its own error
            // even while a preload is running.
            !privacyPolicyManager.canAllocateAd() -> {
                BuzzLog.w(TAG, "Fail to preload:" + "Privacy Policy is not accepted.")
                Completable.error(
                    AdError(IllegalStateException("Failed to Load ads: Privacy Policy is not accepted."))
                )
            }
            // A second caller gets a WAITING_FOR_RESPONSE error and does not share the load
            // already in progress.
            preloading -> {
                BuzzLog.w(TAG, "Fail to preload: Already preloading")
                Completable.error(AdError(AdError.AdErrorType.WAITING_FOR_RESPONSE))
            }
            else -> {
                // Set synchronously, before anyone subscribes, so a call made right after this one
                // already sees it as busy.
                preloading = true
                feedRemoteConfigService.feedRemoteConfig
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { throwable ->
                        BuzzLog.e(
                            TAG,
                            "Failed to load FeedRemoteConfigRecord", throwable
                        )
                    }
                    .flatMapCompletable { remoteConfig ->
                        feedItemLoaderManager.getFeedListItemLoader(feedConfig).let { loader ->
                            loader.reset()
                            // Builds one Completable per request data entry. For example, three
                            // entries give three fetches, all on the same freshly reset loader. A
                            // null entry uses the fallback in preloadRequest.
                            val futures = remoteConfig.allRequestData
                                .map { requestData -> preloadRequest(loader, requestData) }
                            // The fetches start only when the merged Completable is subscribed.
                            judgePreloadResult(futures)
                        }
                    }
                    .doFinally {
                        // doFinally runs on completion, on error and on dispose, so a failed
                        // config load also clears the flag.
                        preloading = false
                    }
            }
        }
    }

    /**
     * A null request data falls back to no article, V3_ADS and ZENVITEC_AD only.
     */
    private fun preloadRequest(
        feedListItemLoader: FeedListItemLoader,
        requestData: FeedRequestData?
    ): Completable =
        preloadFromFeed(
            feedListItemLoader,
            requestData?.revenueTypes,
            requestData?.categories,
            requestData?.cpsCategories,
            requestData?.shouldLoadArticle ?: false,
            requestData?.requestTarget ?: RequestTarget.V3_ADS,
            requestData?.adnetworkCampaignTypes ?: arrayOf(AdnetworkCampaignType.ZENVITEC_AD),
            requestData?.forceRevenueTypes
        )

    /**
     * Any items the fetch emits are dropped by ignoreElement; only success or failure reaches the
     * caller.
     */
    private fun preloadFromFeed(
        feedListItemLoader: FeedListItemLoader,
        adRevenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        isContentNeeded: Boolean,
        requestTarget: RequestTarget,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueTypes: Array<String>?
    ): Completable =
        feedListItemLoader.fetch(
            true,
            adRevenueTypes,
            categories,
            cpsCategories,
            isContentNeeded,
            requestTarget,
            adnetworkCampaignTypes,
            forceRevenueTypes,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()
            .doOnError { e -> BuzzLog.w(TAG, "Fail to get Feed items:" + e) }

    // Fails only when every request failed, with the first failure's error.
    fun judgePreloadResult(results: List<Completable>): Completable {
        // Each success maps to PreloadLoading and each error to PreloadFailure. Because of this,
        // no single error cuts the zip short.
        return results.map { feedCompletable ->
            feedCompletable
                .andThen(Single.defer { Single.just<PreloadFeedResult>(PreloadLoading()) })
                .onErrorReturn { throwable ->
                    PreloadFailure(throwable)
                }
        }.let { mappedRequests ->
            if (mappedRequests.isEmpty()) return Completable.complete()
            // Waits for every request to finish. Results [Loading, Failure(e1), Failure(e2)]
            // complete normally. [Failure(e1), Failure(e2)] error with e1.
            Single.zip(mappedRequests) { zipped -> zipped.toList() as List<PreloadFeedResult> }
                .map { result ->
                    val failedResults = result.filterIsInstance<PreloadFailure>()
                    if (result.size == failedResults.size) {
                        throw failedResults[0].throwable
                    }
                }.ignoreElement()
        }
    }

    /**
     * Outcome of one preload request, as judged by judgePreloadResult.
     */
    sealed class PreloadFeedResult

    class PreloadLoading : PreloadFeedResult()

    class PreloadFailure(val throwable: Throwable) : PreloadFeedResult()

    companion object {
        private const val TAG = "PreloaderUseCase"

        /** The result a preload starts with, before its requests end. */
        @JvmStatic
        fun loadingSingle(): PreloadFeedResult = PreloadLoading()
    }
}
