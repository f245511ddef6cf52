/*
 * Builds BenefitHubFragmentViewModel instances for a ViewModelProvider. The feed config, entry
 * point and dispatchers come from the constructor. The other collaborators are field-injected
 * inside create: a FeedComponentProvider is looked up in Injection.providerMap, and the component
 * chosen by feedConfig injects this factory. That provider must be registered before the first
 * create call, and no injected field is populated until create runs.
 */
package com.zenvitec.selberen.benefit.feed.benefithub

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvitec.selberen.benefit.base.internal.luckybox.presentation.LuckyBoxService
import com.zenvitec.selberen.benefit.core.auth.AuthManager
import com.zenvitec.selberen.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.selberen.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.selberen.benefit.feed.benefithub.adid.AdIdChangeTrackService
import com.zenvitec.selberen.benefit.feed.benefithub.popmodal.OptInPopUseCase
import com.zenvitec.selberen.benefit.feed.benefithub.profile.BenefitHubProfileBannerUseCase
import com.zenvitec.selberen.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.selberen.benefit.presentation.feed.FeedBannerConfigRepository
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.selberen.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.selberen.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.selberen.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.selberen.benefit.presentation.navigation.EntryPoint
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.dagger.base.Injection

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The three dispatchers, feedConfig and entryPoint are passed unchanged to every view model this
 * factory builds.
 */
class BenefitHubFragmentViewModelFactory(
    private val feedConfig: FeedConfig,
    private val entryPoint: EntryPoint,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {
    /**
     * Each lateinit field stays unset until injectFeedComponent runs. Reading one before create
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var feedRemoteConfigService: FeedRemoteConfigService

    @Inject
    lateinit var luckyBoxService: LuckyBoxService

    @Inject
    lateinit var baseRewardUseCase: BaseRewardUseCase

    @Inject
    lateinit var privacyPolicyManager: PrivacyPolicyManager

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var feedItemLoaderManager: FeedItemLoaderManager

    @Inject
    lateinit var optInPopUseCase: OptInPopUseCase

    @Inject
    lateinit var feedBannerConfigRepository: FeedBannerConfigRepository

    @Inject
    lateinit var remoteRetrieveTotalRewardUseCase: RemoteRetrieveTotalRewardUseCase

    @Inject
    lateinit var isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase

    /**
     * This field uses setter injection and starts as null. It stays null unless the component sets
     * it, and create passes it on as it is.
     */
    @set:Inject
    var buzzRoulette: SdkFeedGame? = null

    /**
     * This field follows the same nullable setter-injection rule as buzzRoulette, and create
     * passes it on as it is.
     */
    @set:Inject
    var getExternalProfileUseCase: GetExternalProfileUseCase? = null

    @Inject
    lateinit var adIdChangeTrackService: AdIdChangeTrackService


    /**
     * The unchecked cast to T is only reached when modelClass is assignable from
     * BenefitHubFragmentViewModel. In that case the built instance is a T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Injection runs again on every create call and must come before the argument list below,
        // which reads the lateinit fields. The context is only read here, to take its
        // applicationContext.
        injectFeedComponent()
        // isAssignableFrom also accepts supertypes. For example, passing ViewModel::class.java
        // takes this branch and returns a BenefitHubFragmentViewModel.
        return if (modelClass.isAssignableFrom(BenefitHubFragmentViewModel::class.java)) {
            // profileBannerUseCase is built fresh on each call rather than injected.
            BenefitHubFragmentViewModel(
                application = context.applicationContext as Application,
                feedConfig = feedConfig,
                entryPoint = entryPoint,
                mainDispatcher = mainDispatcher,
                ioDispatcher = ioDispatcher,
                defaultDispatcher = defaultDispatcher,
                profileBannerUseCase = BenefitHubProfileBannerUseCase(),
                feedRemoteConfigService = feedRemoteConfigService,
                luckyBoxService = luckyBoxService,
                baseRewardUseCase = baseRewardUseCase,
                buzzRoulette = buzzRoulette,
                privacyPolicyManager = privacyPolicyManager,
                authManager = authManager,
                feedItemLoaderManager = feedItemLoaderManager,
                optInPopUseCase = optInPopUseCase,
                getExternalProfileUseCase = getExternalProfileUseCase,
                feedBannerConfigRepository = feedBannerConfigRepository,
                remoteRetrieveTotalRewardUseCase = remoteRetrieveTotalRewardUseCase,
                isRestrictedByFamiliesPolicyUseCase = isRestrictedByFamiliesPolicyUseCase,
                adIdChangeTrackService = adIdChangeTrackService,
            ) as T
        } else {
            // Any other model class ends here with a message-less IllegalArgumentException. By
            // this point injectFeedComponent has already run.
            throw IllegalArgumentException()
        }
    }

    /**
     * The provider is looked up under the "SelbeRenBenefit" key. A missing entry fails with
     * IllegalStateException, and an entry of another type fails the cast. The component is chosen
     * by feedConfig.
     */
    private fun injectFeedComponent() {
        (Injection.providerMap["SelbeRenBenefit"] as FeedComponentProvider?
            ?: throw IllegalStateException("SelbeRenBenefit must be initialized first"))
            .getFeedComponent(feedConfig).inject(this)
    }
}
