/*
 * Static factories that build the feed's objects from the arguments and from the SDK singleton
 * SelbeRenBenefitBase. Two of them put whole stacks together: the lucky box service, with a local
 * source on a SharedPreferences file and a remote source bound to the feed unit, and the feed
 * remote config service, with its cache, remote, built-in sources and mapper. The rest wrap a
 * single constructor. Every call builds new objects, and nothing is kept between calls.
 */
package com.zenvitec.selberen.benefit.presentation.feed.di

import android.content.Context
import android.content.SharedPreferences
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.base.internal.luckybox.data.LuckyBoxRepositoryImpl
import com.zenvitec.selberen.benefit.base.internal.luckybox.data.RemoteDataSource
import com.zenvitec.selberen.benefit.base.internal.luckybox.data.local.LocalDataSource
import com.zenvitec.selberen.benefit.base.internal.luckybox.data.remote.LuckyBoxServiceApi
import com.zenvitec.selberen.benefit.base.internal.luckybox.presentation.LuckyBoxService
import com.zenvitec.selberen.benefit.core.unit.UnitManager
import com.zenvitec.selberen.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.selberen.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedRemoteConfigCacheDataSource
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedRemoteConfigDefaultDataSource
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedRemoteConfigRemoteDataSource
import com.zenvitec.selberen.benefit.presentation.feed.data.mapper.FeedRemoteConfigMapper
import com.zenvitec.selberen.benefit.presentation.feed.data.repository.FeedRemoteConfigRepositoryImpl
import com.zenvitec.selberen.benefit.presentation.feed.domain.FeedRemoteConfigUseCase
import com.zenvitec.selberen.benefit.presentation.feed.domain.LocalComputeTotalRewardUseCase
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.selberen.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase
import com.zenvitec.selberen.benefit.privacy.domain.usecase.PrivacyPolicyUiUseCase

/** The feed's objects that the component can't build from its arguments alone. */
abstract class FeedModule {
    companion object {
        /** The lucky box of the feed unit, on the reward API with the session's token. */
        @JvmStatic
        fun provideLuckyBoxService(feedConfig: FeedConfig): LuckyBoxService {
            // The base singleton is read on every call, so it must be set up before any lucky box
            // or config service is asked for.
            val base = SelbeRenBenefitBase.getInstance()
            // Each call opens the same named private file, so services built on separate calls see
            // the same stored lucky box data.
            val preferences = base.core.applicationContext.getSharedPreferences("com.zenvitec.selberen.benefit.luckybox", Context.MODE_PRIVATE)
            // The API goes through the authorized Retrofit on the BASE domain, and a new interface
            // object is created per call.
            val api = base.benefitBaseComponent.authorizedRetrofit(ServerDomain.BASE).create(LuckyBoxServiceApi::class.java)
            // The remote source is bound to feedConfig.unitId, so this service only makes requests
            // for that one unit.
            return LuckyBoxService(LuckyBoxRepositoryImpl(LocalDataSource(preferences), RemoteDataSource(api, feedConfig.unitId)))
        }

        /** The unit's feed config: cached, else the feed config API's, else the built-in one. */
        @JvmStatic
        fun provideFeedRemoteConfigService(context: Context, unitId: String): FeedRemoteConfigService {
            // Both the Retrofit and the families-policy use case come from the SDK's shared base
            // component.
            val component = SelbeRenBenefitBase.getInstance().benefitBaseComponent
            // The remote source gets the unit id, the context and the families-policy use case
            // along with the API client.
            val remote = FeedRemoteConfigRemoteDataSource(
                context, unitId, component.authorizedRetrofit(ServerDomain.BASE), component.isRestrictedByFamiliesPolicyUseCase(),
            )
            // The sources are passed in cache, remote, default order, followed by the mapper.
            val repository = FeedRemoteConfigRepositoryImpl(
                unitId, FeedRemoteConfigCacheDataSource(component.dataStore()), remote, FeedRemoteConfigDefaultDataSource(), FeedRemoteConfigMapper(),
            )
            // The service gets the same unit id as the repository beneath it.
            return FeedRemoteConfigService(context, unitId, FeedRemoteConfigUseCase(repository))
        }

        /**
         * Builds a new manager on each call. FeedUnitComponent takes the base component's manager
         * instead of calling this.
         */
        @JvmStatic
        fun providePrivacyPolicyManager(grantUseCase: PrivacyPolicyGrantUseCase, uiUseCase: PrivacyPolicyUiUseCase): PrivacyPolicyManager =
            PrivacyPolicyManager(grantUseCase, uiUseCase)

        /**
         * The loader manager only wraps the UnitManager it is given.
         */
        @JvmStatic
        fun providesFeedItemLoaderManager(unitManager: UnitManager): FeedItemLoaderManager = FeedItemLoaderManager(unitManager)

        @JvmStatic
        @JvmName("providesLocalComputeTotalRewardUseCase")
        internal fun providesLocalComputeTotalRewardUseCase(feedConfig: FeedConfig, feedItemLoaderManager: FeedItemLoaderManager): LocalComputeTotalRewardUseCase =
            LocalComputeTotalRewardUseCase(
                object : LocalComputeTotalRewardUseCase.FeedItemRepositoryLoader {
                    // The repository is looked up on each loadRepository call, not once, so it
                    // always comes from the manager's current loader for this feedConfig.
                    override fun loadRepository() = feedItemLoaderManager.getFeedListItemLoader(feedConfig).repository()
                },
            )

        /**
         * The remote reward use case reads the same config and loader manager as the local one.
         */
        @JvmStatic
        fun providesRemoteRetrieveTotalRewardUseCase(feedConfig: FeedConfig, feedItemLoaderManager: FeedItemLoaderManager): RemoteRetrieveTotalRewardUseCase =
            RemoteRetrieveTotalRewardUseCase(feedConfig, feedItemLoaderManager)

        /** The SharedPreferences file [name]. */
        @JvmStatic
        fun providesSharedPreferences(context: Context, name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
