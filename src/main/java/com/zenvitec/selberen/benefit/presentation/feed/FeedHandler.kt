package com.zenvitec.selberen.benefit.presentation.feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zenvitec.dagger.base.Injection
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubActivity
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragment
import com.zenvitec.selberen.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.selberen.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.selberen.benefit.presentation.navigation.EntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * What SelbeRenFeed and its navigator do with a feed unit: load its first page ahead, count and
 * sum what is loaded, and open the feed's activity. isFeedInstance tells a SelbeRenFeed's handler
 * from one a navigator makes for a single open. Its fields come from the feed component.
 */
class FeedHandler(private val feedConfig: FeedConfig, private val isFeedInstance: Boolean) {
    lateinit var feedItemLoaderManager: FeedItemLoaderManager
    lateinit var feedRemoteConfigService: FeedRemoteConfigService
    lateinit var remoteRetrieveTotalRewardUseCase: RemoteRetrieveTotalRewardUseCase

    interface FeedPreloadListener {
        fun onError(error: AdError)

        fun onPreloaded()
    }

    init {
        (Injection.providerMap["SelbeRenBenefit"] as FeedComponentProvider?
            ?: throw IllegalStateException("SelbeRenBenefit must be initialized first"))
            .getFeedComponent(feedConfig).inject(this)
    }

    /** Loads the first filter's first page; the listener hears of it on the main thread. */
    fun preload(listener: FeedPreloadListener) {
        feedRemoteConfigService.feedRemoteConfig
            .flatMap { loader().fetchItemList(it, 0, true) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                if (items.any { it is FeedListItem.NativeAdHolder }) listener.onPreloaded()
                else listener.onError(AdError(AdError.AdErrorType.EMPTY_RESPONSE))
            }, { listener.onError(if (it is AdError) it else AdError(it)) })
    }

    fun startFeedActivity(context: Context, entryPoint: EntryPoint) {
        val intent = Intent(context, BenefitHubActivity::class.java)
            .putExtra(BenefitHubFragment.EXTRA_FEED_CONFIG, feedConfig)
            .putExtra(BenefitHubFragment.EXTRA_ENTRY_POINT, entryPoint)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun resetRemoteRetrieveTotalReward() {
        remoteRetrieveTotalRewardUseCase.cacheReward(0)
    }

    /** The rewards still to be had from the loaded ads. */
    val localComputeTotalReward: Int
        get() = loader().loadCache().filterIsInstance<FeedListItem.NativeAdHolder>().sumOf { it.nativeAd.availableReward }

    val adsSize: Int
        get() = loader().loadCache().count { it is FeedListItem.NativeAdHolder }

    val articlesSize: Int
        get() = loader().loadCache().count { it is FeedListItem.Article }

    private fun loader() = feedItemLoaderManager.getFeedListItemLoader(feedConfig)
}
