package com.zenvitec.selberen.benefit.di

import android.content.Context
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.errortracker.BuzzErrorTracker
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.SelbeRenBenefitConfig
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore
import com.zenvitec.selberen.benefit.core.auth.AuthManager
import com.zenvitec.selberen.benefit.core.io.DataStore
import com.zenvitec.selberen.benefit.core.network.BaseRewardServiceApi
import com.zenvitec.selberen.benefit.core.network.ExternalProfileServiceApi
import com.zenvitec.selberen.benefit.core.network.PriorityContentApi
import com.zenvitec.selberen.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.selberen.benefit.externalprofile.data.repository.ExternalProfileRepositoryImpl
import com.zenvitec.selberen.benefit.externalprofile.data.source.remote.ExternalProfileDataSourceRetrofit
import com.zenvitec.selberen.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.selberen.benefit.presentation.SelbeRenTheme
import com.zenvitec.selberen.benefit.presentation.feed.fab.OptInAndShowCommand
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.SelbeRenFeed
import com.zenvitec.selberen.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator
import retrofit2.Retrofit

/** Settings and objects of the SDK's entry point. */
object SelbeRenBenefitModule {
    /** Where the error tracker sends its reports; the start command and tests point it at the stand-in. */
    @JvmStatic
    var sentryDsn: String = "https://public@errors.rewards.example/1"

    fun provideBuzzErrorTracker(context: Context): BuzzErrorTracker = BuzzErrorTracker.init(context, sentryDsn)

    /** The roulette's game, one for the SDK: the feed's event zone plays it. */
    private val buzzRoulette by lazy { SdkFeedGame() }

    fun providesBuzzRoulette(): SdkFeedGame = buzzRoulette

    /** The navigator to the app's feed unit (none when the app set no feed). */
    fun provideFeedNavigator(config: SelbeRenBenefitConfig): SelbeRenNavigator? =
        (config.feedConfig as? FeedConfig)?.let { SelbeRenFeed.createFeedNavigator(it) }

    /** The shared objects, as the SDK built them at init (SelbeRenBenefitBase holds them). */
    fun provideBaseComponent(context: Context, unitId: String, config: SelbeRenBenefitConfig, retrofit: Retrofit): SelbeRenBenefitBaseComponent =
        SelbeRenBenefitBase.getInstance().benefitBaseComponent

    fun provideCore(): SelbeRenBenefitCore = SelbeRenBenefitBase.getInstance().core

    fun provideDataStore(context: Context, unitId: String): DataStore = DataStore(context, unitId)

    /** The feed unit's id, null when the app set no feed. */
    fun provideFeedUnitId(config: SelbeRenBenefitConfig): String? = config.feedConfig?.unitId

    /** The POP (the feed's floating entry) is not part of this app: there is no command to turn it on. */
    fun provideOptInAndShowPopCommand(config: SelbeRenBenefitConfig, store: DataStore, context: Context): OptInAndShowCommand? = null

    @JvmName("provideBaseRewardHttpClient")
    internal fun provideBaseRewardHttpClient(retrofit: Retrofit): BaseRewardServiceApi = retrofit.create(BaseRewardServiceApi::class.java)

    fun providePriorityContentHttpClient(retrofit: Retrofit): PriorityContentApi = retrofit.create(PriorityContentApi::class.java)

    fun providesAuthManager(core: SelbeRenBenefitCore): AuthManager = core.authManager

    fun providesBaseRewardUseCase(baseComponent: SelbeRenBenefitBaseComponent): BaseRewardUseCase = BaseRewardUseCase()

    /** The user's external profile, read from the reward API with the session's headers. */
    fun providesGetExternalProfileUseCase(baseComponent: SelbeRenBenefitBaseComponent): GetExternalProfileUseCase =
        GetExternalProfileUseCase(
            ExternalProfileRepositoryImpl(
                ExternalProfileDataSourceRetrofit(baseComponent.authorizedRetrofit(ServerDomain.BASE).create(ExternalProfileServiceApi::class.java)),
            ),
        )

    fun providesIsRestrictedByFamiliesPolicyUseCase(core: SelbeRenBenefitCore): IsRestrictedByFamiliesPolicyUseCase =
        SelbeRenBenefitBase.getInstance().benefitBaseComponent.isRestrictedByFamiliesPolicyUseCase()

    fun providesSelbeRenTheme(): SelbeRenTheme = SelbeRenTheme()
}
