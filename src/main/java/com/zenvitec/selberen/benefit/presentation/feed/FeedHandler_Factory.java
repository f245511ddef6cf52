/*
 * Builds a FeedHandler in two stages. First the constructor receives a feed config, a unit
 * manager, an app id string and a privacy policy manager. Then nine fields are set through the
 * static setters of FeedHandler_MembersInjector. Feed config, unit manager, app id and privacy
 * policy manager appear in both stages with separate sources, so each is fetched twice on every
 * get. Every get returns a new handler, and this class keeps no instance.
 */
package com.zenvitec.selberen.benefit.presentation.feed;

import Mb.b_2;

import com.zenvitec.selberen.benefit.core.unit.UnitManager;
import com.zenvitec.selberen.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase;
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;
import com.zenvitec.selberen.benefit.presentation.feed.domain.LocalComputeTotalRewardUseCase;
import com.zenvitec.selberen.benefit.presentation.feed.domain.PreloaderUseCase;
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager;

import xd.a_2;

public final class FeedHandler_Factory implements b_2 {
  /**
   * The first four sources feed only the constructor stage.
   */
  private final a_2 feedConfigProvider;

  private final a_2 unitManagerProvider;

  private final a_2 appIdProvider;

  private final a_2 privacyPolicyManagerProvider;

  /**
   * Sources prefixed with member feed only the field stage, one per setter.
   */
  private final a_2 memberFeedConfigProvider;

  private final a_2 memberPrivacyPolicyManagerProvider;

  private final a_2 memberUnitManagerProvider;

  private final a_2 memberAppIdProvider;

  private final a_2 memberFeedItemLoaderManagerProvider;

  private final a_2 memberLocalComputeTotalRewardUseCaseProvider;

  private final a_2 memberRemoteRetrieveTotalRewardUseCaseProvider;

  private final a_2 memberPreloaderUseCaseProvider;

  private final a_2 memberIsRestrictedByFamiliesPolicyUseCaseProvider;

  public FeedHandler_Factory(a_2 feedConfigProvider,
      a_2 unitManagerProvider, a_2 appIdProvider,
      a_2 privacyPolicyManagerProvider,
      a_2 memberFeedConfigProvider,
      a_2 memberPrivacyPolicyManagerProvider,
      a_2 memberUnitManagerProvider,
      a_2 memberAppIdProvider,
      a_2 memberFeedItemLoaderManagerProvider,
      a_2 memberLocalComputeTotalRewardUseCaseProvider,
      a_2 memberRemoteRetrieveTotalRewardUseCaseProvider,
      a_2 memberPreloaderUseCaseProvider,
      a_2 memberIsRestrictedByFamiliesPolicyUseCaseProvider) {
    this.feedConfigProvider = feedConfigProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.appIdProvider = appIdProvider;
    this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
    this.memberFeedConfigProvider = memberFeedConfigProvider;
    this.memberPrivacyPolicyManagerProvider = memberPrivacyPolicyManagerProvider;
    this.memberUnitManagerProvider = memberUnitManagerProvider;
    this.memberAppIdProvider = memberAppIdProvider;
    this.memberFeedItemLoaderManagerProvider = memberFeedItemLoaderManagerProvider;
    this.memberLocalComputeTotalRewardUseCaseProvider = memberLocalComputeTotalRewardUseCaseProvider;
    this.memberRemoteRetrieveTotalRewardUseCaseProvider = memberRemoteRetrieveTotalRewardUseCaseProvider;
    this.memberPreloaderUseCaseProvider = memberPreloaderUseCaseProvider;
    this.memberIsRestrictedByFamiliesPolicyUseCaseProvider = memberIsRestrictedByFamiliesPolicyUseCaseProvider;
  }

  @Override
  public FeedHandler get() {
    // Construction must come first, because the setters below need the instance. The casts turn
    // any wrongly typed source into a ClassCastException at this point.
    FeedHandler instance = newInstance((FeedConfig) feedConfigProvider.get(), (UnitManager) unitManagerProvider.get(), (String) appIdProvider.get(), (PrivacyPolicyManager) privacyPolicyManagerProvider.get());
    // The setters run in the same order as FeedHandler_MembersInjector.injectMembers: feed config,
    // privacy policy manager, unit manager, app id, then the five further dependencies.
    FeedHandler_MembersInjector.injectFeedConfig(instance, (FeedConfig) memberFeedConfigProvider.get());
    FeedHandler_MembersInjector.injectPrivacyPolicyManager(instance, (PrivacyPolicyManager) memberPrivacyPolicyManagerProvider.get());
    FeedHandler_MembersInjector.injectUnitManager(instance, (UnitManager) memberUnitManagerProvider.get());
    FeedHandler_MembersInjector.injectAppId(instance, (String) memberAppIdProvider.get());
    // From here on, the dependencies reach the handler only through fields, so they are still
    // unset while the FeedHandler constructor runs.
    FeedHandler_MembersInjector.injectFeedItemLoaderManager(instance, (FeedItemLoaderManager) memberFeedItemLoaderManagerProvider.get());
    FeedHandler_MembersInjector.injectLocalComputeTotalRewardUseCase(instance, (LocalComputeTotalRewardUseCase) memberLocalComputeTotalRewardUseCaseProvider.get());
    FeedHandler_MembersInjector.injectRemoteRetrieveTotalRewardUseCase(instance, (RemoteRetrieveTotalRewardUseCase) memberRemoteRetrieveTotalRewardUseCaseProvider.get());
    FeedHandler_MembersInjector.injectPreloaderUseCase(instance, (PreloaderUseCase) memberPreloaderUseCaseProvider.get());
    FeedHandler_MembersInjector.injectIsRestrictedByFamiliesPolicyUseCase(instance, (IsRestrictedByFamiliesPolicyUseCase) memberIsRestrictedByFamiliesPolicyUseCaseProvider.get());
    // If any source's get throws, no handler is returned, and the partly filled instance is
    // dropped.
    return instance;
  }

  /**
   * Only stores the thirteen sources. They must arrive in the constructor's order, because they
   * share one type and a swapped pair compiles, then fails on a cast in get or silently swaps
   * values when the types match.
   */
  public static FeedHandler_Factory create(a_2 feedConfigProvider,
      a_2 unitManagerProvider, a_2 appIdProvider,
      a_2 privacyPolicyManagerProvider,
      a_2 memberFeedConfigProvider,
      a_2 memberPrivacyPolicyManagerProvider,
      a_2 memberUnitManagerProvider,
      a_2 memberAppIdProvider,
      a_2 memberFeedItemLoaderManagerProvider,
      a_2 memberLocalComputeTotalRewardUseCaseProvider,
      a_2 memberRemoteRetrieveTotalRewardUseCaseProvider,
      a_2 memberPreloaderUseCaseProvider,
      a_2 memberIsRestrictedByFamiliesPolicyUseCaseProvider) {
    return new FeedHandler_Factory(feedConfigProvider, unitManagerProvider, appIdProvider, privacyPolicyManagerProvider, memberFeedConfigProvider, memberPrivacyPolicyManagerProvider, memberUnitManagerProvider, memberAppIdProvider, memberFeedItemLoaderManagerProvider, memberLocalComputeTotalRewardUseCaseProvider, memberRemoteRetrieveTotalRewardUseCaseProvider, memberPreloaderUseCaseProvider, memberIsRestrictedByFamiliesPolicyUseCaseProvider);
  }

  /**
   * Runs only the constructor stage. A caller using it directly must still apply the nine field
   * setters, or those fields stay unset.
   */
  public static FeedHandler newInstance(FeedConfig feedConfig, UnitManager unitManager, String appId,
      PrivacyPolicyManager privacyPolicyManager) {
    return new FeedHandler(feedConfig, unitManager, appId, privacyPolicyManager);
  }
}
