/*
 * Builds one unit's feed objects by hand and hands them to the screens through their inject
 * methods. One FeedItemLoaderManager, plus a lazily built config service and total-reward use
 * case, are shared by the hub view model factory, FeedHandler and the lucky box factory.
 * Everything else, such as the lucky box services, BaseRewardUseCase and view models, is new on
 * each inject call. The SDK base singleton must exist before the component is constructed.
 */
package com.zenvitec.selberen.benefit.presentation.feed.di

import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.LuckyBoxActivity
import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.LuckyBoxActivityViewModelFactory
import android.content.Context
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.selberen.benefit.core.unit.UnitManager
import com.zenvitec.selberen.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModelFactory
import com.zenvitec.selberen.benefit.feed.benefithub.adid.AdIdChangeTrackService
import com.zenvitec.selberen.benefit.feed.benefithub.popmodal.OptInPopUseCase
import com.zenvitec.selberen.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.selberen.benefit.presentation.feed.FeedBannerConfigRepository
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.FeedHandler
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.selberen.benefit.presentation.feed.entrypoint.FeedPromotionView
import com.zenvitec.selberen.benefit.presentation.feed.entrypoint.FeedPromotionViewModel
import com.zenvitec.selberen.benefit.presentation.feed.entrypoint.FeedPromotionView_MembersInjector
import com.zenvitec.selberen.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.selberen.benefit.presentation.feed.navigation.FeedNavigator
import com.zenvitec.selberen.benefit.presentation.feed.settings.SettingsFragment
import com.zenvitec.selberen.benefit.presentation.feed.settings.SettingsFragment_MembersInjector

/**
 * The feed component of one unit, put together by hand from the SDK's shared objects (the
 * generated DaggerFeedComponent stays out: it was made for another FeedHandler).
 */
class FeedUnitComponent(
    private val context: Context,
    private val feedConfig: FeedConfig,
    private val getExternalProfileUseCase: GetExternalProfileUseCase?,
    private val buzzRoulette: SdkFeedGame?,
) : FeedComponent {
    /**
     * Read once at construction and used by every inject method.
     */
    private val base = SelbeRenBenefitBase.getInstance()
    /**
     * There is one manager per component, so the hub factory, FeedHandler and the reward use cases
     * all get their loaders from the same instance.
     */
    private val feedItemLoaderManager = FeedItemLoaderManager(UnitManager())
    /**
     * The config stack is only built on first use. After that, the same service goes to the hub
     * factory, FeedHandler and the lucky box factory.
     */
    private val feedRemoteConfigService by lazy { FeedModule.provideFeedRemoteConfigService(context, feedConfig.unitId) }
    /**
     * Lazy like the config service, and built on the shared loader manager.
     */
    private val remoteRetrieveTotalRewardUseCase by lazy { RemoteRetrieveTotalRewardUseCase(feedConfig, feedItemLoaderManager) }

    override fun inject(fragment: SettingsFragment) {
        // Each settings fragment gets a new navigator.
        SettingsFragment_MembersInjector.injectFeedNavigator(fragment, FeedNavigator())
    }

    /**
     * Fills every field of the factory. getExternalProfileUseCase and buzzRoulette are passed on
     * as given and may be null.
     */
    override fun inject(factory: BenefitHubFragmentViewModelFactory) {
        factory.context = context
        factory.feedRemoteConfigService = feedRemoteConfigService
        // A new lucky box service per call. It is not the same instance the lucky box activity
        // gets.
        factory.luckyBoxService = FeedModule.provideLuckyBoxService(feedConfig)
        factory.baseRewardUseCase = BaseRewardUseCase()
        // The privacy manager comes from the base component, not from
        // FeedModule.providePrivacyPolicyManager.
        factory.privacyPolicyManager = base.benefitBaseComponent.privacyPolicyManager()
        factory.authManager = base.core.authManager
        factory.feedItemLoaderManager = feedItemLoaderManager
        factory.optInPopUseCase = OptInPopUseCase(feedConfig)
        factory.feedBannerConfigRepository = FeedBannerConfigRepository(context)
        factory.remoteRetrieveTotalRewardUseCase = remoteRetrieveTotalRewardUseCase
        factory.isRestrictedByFamiliesPolicyUseCase = base.benefitBaseComponent.isRestrictedByFamiliesPolicyUseCase()
        factory.getExternalProfileUseCase = getExternalProfileUseCase
        factory.buzzRoulette = buzzRoulette
        // The ad id tracker is handed the feed's private SharedPreferences file.
        factory.adIdChangeTrackService = AdIdChangeTrackService(
            feedConfig, context.getSharedPreferences("com.zenvitec.selberen.benefit.feed", Context.MODE_PRIVATE),
        )
    }

    /**
     * FeedHandler gets the same three shared objects as the hub factory, so both see one loader
     * manager and one config service.
     */
    override fun inject(feedHandler: FeedHandler) {
        feedHandler.feedItemLoaderManager = feedItemLoaderManager
        feedHandler.feedRemoteConfigService = feedRemoteConfigService
        feedHandler.remoteRetrieveTotalRewardUseCase = remoteRetrieveTotalRewardUseCase
    }

    override fun inject(activity: LuckyBoxActivity) {
        // The lucky box screen gets its own service but shares the config service and the reward
        // use case.
        activity.viewModelFactory = LuckyBoxActivityViewModelFactory(
            FeedModule.provideLuckyBoxService(feedConfig), feedRemoteConfigService, remoteRetrieveTotalRewardUseCase,
        )
    }

    override fun inject(feedPromotionView: FeedPromotionView) {
        // Each view gets its own view model.
        FeedPromotionView_MembersInjector.injectViewModel(
            feedPromotionView, FeedPromotionViewModel(feedConfig, base.core.authManager, BaseRewardUseCase()),
        )
    }
}
