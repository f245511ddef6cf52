/*
 * Fills the dependencies of a BenefitHubFragmentViewModelFactory after it has been constructed:
 * fourteen providers are captured once, and each injectMembers call takes one value from each and
 * stores it on the target. Twelve values are written straight to fields, which therefore must be
 * visible from this package, while the last two go through setter methods on the target. The
 * static inject methods can also be called one at a time, the way DaggerExtauthProviderComponent
 * fills its managers through their own injector helpers.
 */
package com.zenvitec.selberen.benefit.feed.benefithub;

import javax.inject.Provider;
import dagger.MembersInjector;

import android.content.Context;

import com.zenvitec.selberen.benefit.base.internal.luckybox.presentation.LuckyBoxService;
import com.zenvitec.selberen.benefit.core.auth.AuthManager;
import com.zenvitec.selberen.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.selberen.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.selberen.benefit.feed.benefithub.adid.AdIdChangeTrackService;
import com.zenvitec.selberen.benefit.feed.benefithub.popmodal.OptInPopUseCase;
import com.zenvitec.selberen.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase;
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;
import com.zenvitec.selberen.benefit.presentation.feed.FeedBannerConfigRepository;
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.selberen.benefit.presentation.feed.FeedRemoteConfigService;
import com.zenvitec.selberen.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager;

/**
 * As a Dagger MembersInjector its only work happens in injectMembers; the object itself just holds
 * providers and can inject any number of factories.
 */
public final class BenefitHubFragmentViewModelFactory_MembersInjector implements MembersInjector<BenefitHubFragmentViewModelFactory> {
  /**
   * Providers are stored, not values: nothing is resolved until injectMembers runs, and each run
   * asks every provider again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FeedRemoteConfigService> feedRemoteConfigServiceProvider;

  private final Provider<LuckyBoxService> luckyBoxServiceProvider;

  private final Provider<BaseRewardUseCase> baseRewardUseCaseProvider;

  private final Provider<PrivacyPolicyManager> privacyPolicyManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider;

  private final Provider<OptInPopUseCase> optInPopUseCaseProvider;

  private final Provider<FeedBannerConfigRepository> feedBannerConfigRepositoryProvider;

  private final Provider<RemoteRetrieveTotalRewardUseCase> remoteRetrieveTotalRewardUseCaseProvider;

  private final Provider<IsRestrictedByFamiliesPolicyUseCase> isRestrictedByFamiliesPolicyUseCaseProvider;

  private final Provider<AdIdChangeTrackService> adIdChangeTrackServiceProvider;

  private final Provider<SdkFeedGame> sdkFeedGameProvider;

  private final Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider;

  /**
   * Parameter order must match create() and the field list; since each Provider has a distinct
   * type argument, a swapped pair fails to compile instead of injecting the wrong object.
   */
  public BenefitHubFragmentViewModelFactory_MembersInjector(
      Provider<Context> contextProvider,
      Provider<FeedRemoteConfigService> feedRemoteConfigServiceProvider,
      Provider<LuckyBoxService> luckyBoxServiceProvider,
      Provider<BaseRewardUseCase> baseRewardUseCaseProvider,
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider,
      Provider<OptInPopUseCase> optInPopUseCaseProvider,
      Provider<FeedBannerConfigRepository> feedBannerConfigRepositoryProvider,
      Provider<RemoteRetrieveTotalRewardUseCase> remoteRetrieveTotalRewardUseCaseProvider,
      Provider<IsRestrictedByFamiliesPolicyUseCase> isRestrictedByFamiliesPolicyUseCaseProvider,
      Provider<AdIdChangeTrackService> adIdChangeTrackServiceProvider,
      Provider<SdkFeedGame> sdkFeedGameProvider,
      Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.feedRemoteConfigServiceProvider = feedRemoteConfigServiceProvider;
    this.luckyBoxServiceProvider = luckyBoxServiceProvider;
    this.baseRewardUseCaseProvider = baseRewardUseCaseProvider;
    this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.feedItemLoaderManagerProvider = feedItemLoaderManagerProvider;
    this.optInPopUseCaseProvider = optInPopUseCaseProvider;
    this.feedBannerConfigRepositoryProvider = feedBannerConfigRepositoryProvider;
    this.remoteRetrieveTotalRewardUseCaseProvider = remoteRetrieveTotalRewardUseCaseProvider;
    this.isRestrictedByFamiliesPolicyUseCaseProvider = isRestrictedByFamiliesPolicyUseCaseProvider;
    this.adIdChangeTrackServiceProvider = adIdChangeTrackServiceProvider;
    this.sdkFeedGameProvider = sdkFeedGameProvider;
    this.getExternalProfileUseCaseProvider = getExternalProfileUseCaseProvider;
  }

  /**
   * Only forwards to the constructor; adding a dependency means changing the field, both parameter
   * lists, injectMembers and a new static injector together.
   */
  public static MembersInjector<BenefitHubFragmentViewModelFactory> create(
      Provider<Context> contextProvider,
      Provider<FeedRemoteConfigService> feedRemoteConfigServiceProvider,
      Provider<LuckyBoxService> luckyBoxServiceProvider,
      Provider<BaseRewardUseCase> baseRewardUseCaseProvider,
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider,
      Provider<OptInPopUseCase> optInPopUseCaseProvider,
      Provider<FeedBannerConfigRepository> feedBannerConfigRepositoryProvider,
      Provider<RemoteRetrieveTotalRewardUseCase> remoteRetrieveTotalRewardUseCaseProvider,
      Provider<IsRestrictedByFamiliesPolicyUseCase> isRestrictedByFamiliesPolicyUseCaseProvider,
      Provider<AdIdChangeTrackService> adIdChangeTrackServiceProvider,
      Provider<SdkFeedGame> sdkFeedGameProvider,
      Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider) {
    return new BenefitHubFragmentViewModelFactory_MembersInjector(contextProvider, feedRemoteConfigServiceProvider, luckyBoxServiceProvider, baseRewardUseCaseProvider, privacyPolicyManagerProvider, authManagerProvider, feedItemLoaderManagerProvider, optInPopUseCaseProvider, feedBannerConfigRepositoryProvider, remoteRetrieveTotalRewardUseCaseProvider, isRestrictedByFamiliesPolicyUseCaseProvider, adIdChangeTrackServiceProvider, sdkFeedGameProvider, getExternalProfileUseCaseProvider);
  }

  /**
   * Until this runs, every injected reference field on the instance holds its Java default of
   * null.
   */
  @Override
  public void injectMembers(BenefitHubFragmentViewModelFactory instance) {
    // Each provider's get() is called exactly once per call, in this fixed order with context
    // first, so when the two setter-based injections run at the end all twelve fields are already
    // set; whether repeated injections receive the same object depends on how each provider is
    // bound.
    injectContext(instance, contextProvider.get());
    injectFeedRemoteConfigService(instance, feedRemoteConfigServiceProvider.get());
    injectLuckyBoxService(instance, luckyBoxServiceProvider.get());
    injectBaseRewardUseCase(instance, baseRewardUseCaseProvider.get());
    injectPrivacyPolicyManager(instance, privacyPolicyManagerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectFeedItemLoaderManager(instance, feedItemLoaderManagerProvider.get());
    injectOptInPopUseCase(instance, optInPopUseCaseProvider.get());
    injectFeedBannerConfigRepository(instance, feedBannerConfigRepositoryProvider.get());
    injectRemoteRetrieveTotalRewardUseCase(instance, remoteRetrieveTotalRewardUseCaseProvider.get());
    injectIsRestrictedByFamiliesPolicyUseCase(instance, isRestrictedByFamiliesPolicyUseCaseProvider.get());
    injectAdIdChangeTrackService(instance, adIdChangeTrackServiceProvider.get());
    // The SdkFeedGame goes in through the setter named setBuzzRoulette rather than a field, so
    // whatever that setter does runs during injection.
    injectSetBuzzRoulette(instance, sdkFeedGameProvider.get());
    injectSetGetExternalProfileUseCase(instance, getExternalProfileUseCaseProvider.get());
  }

  public static void injectAdIdChangeTrackService(BenefitHubFragmentViewModelFactory instance,
      AdIdChangeTrackService adIdChangeTrackService) {
    // Plain field write with no null check: a provider that returns null leaves the field null,
    // and a second call overwrites the earlier value.
    instance.adIdChangeTrackService = adIdChangeTrackService;
  }

  public static void injectAuthManager(BenefitHubFragmentViewModelFactory instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectBaseRewardUseCase(BenefitHubFragmentViewModelFactory instance,
      BaseRewardUseCase baseRewardUseCase) {
    instance.baseRewardUseCase = baseRewardUseCase;
  }

  public static void injectContext(BenefitHubFragmentViewModelFactory instance, Context context) {
    // Overwrites any context already on the instance with whatever object the provider handed
    // over.
    instance.context = context;
  }

  public static void injectFeedBannerConfigRepository(BenefitHubFragmentViewModelFactory instance,
      FeedBannerConfigRepository feedBannerConfigRepository) {
    instance.feedBannerConfigRepository = feedBannerConfigRepository;
  }

  public static void injectFeedItemLoaderManager(BenefitHubFragmentViewModelFactory instance,
      FeedItemLoaderManager feedItemLoaderManager) {
    instance.feedItemLoaderManager = feedItemLoaderManager;
  }

  public static void injectFeedRemoteConfigService(BenefitHubFragmentViewModelFactory instance,
      FeedRemoteConfigService feedRemoteConfigService) {
    instance.feedRemoteConfigService = feedRemoteConfigService;
  }

  public static void injectIsRestrictedByFamiliesPolicyUseCase(
      BenefitHubFragmentViewModelFactory instance,
      IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase) {
    instance.isRestrictedByFamiliesPolicyUseCase = isRestrictedByFamiliesPolicyUseCase;
  }

  public static void injectLuckyBoxService(BenefitHubFragmentViewModelFactory instance,
      LuckyBoxService luckyBoxService) {
    instance.luckyBoxService = luckyBoxService;
  }

  public static void injectOptInPopUseCase(BenefitHubFragmentViewModelFactory instance,
      OptInPopUseCase optInPopUseCase) {
    instance.optInPopUseCase = optInPopUseCase;
  }

  public static void injectPrivacyPolicyManager(BenefitHubFragmentViewModelFactory instance,
      PrivacyPolicyManager privacyPolicyManager) {
    instance.privacyPolicyManager = privacyPolicyManager;
  }

  public static void injectRemoteRetrieveTotalRewardUseCase(
      BenefitHubFragmentViewModelFactory instance,
      RemoteRetrieveTotalRewardUseCase remoteRetrieveTotalRewardUseCase) {
    instance.remoteRetrieveTotalRewardUseCase = remoteRetrieveTotalRewardUseCase;
  }

  public static void injectSetBuzzRoulette(BenefitHubFragmentViewModelFactory instance,
      SdkFeedGame sdkFeedGame) {
    // Unlike the field injectors, this calls a method on the instance, so its effect is whatever
    // setBuzzRoulette does with the SdkFeedGame.
    instance.setBuzzRoulette(sdkFeedGame);
  }

  public static void injectSetGetExternalProfileUseCase(BenefitHubFragmentViewModelFactory instance,
      GetExternalProfileUseCase gepuc) {
    // Also routed through a setter, and it runs last in injectMembers, after every field write and
    // the SdkFeedGame setter.
    instance.setGetExternalProfileUseCase(gepuc);
  }
}
