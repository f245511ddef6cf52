/*
 * Sets nine dependency fields on a FeedHandler that already exists. Each field has its own source
 * whose get supplies the value. injectMembers reads every source once per call, in a fixed order,
 * and passes each value to a matching static setter. FeedHandler_Factory calls these same static
 * setters right after construction, so both paths write the fields the same way.
 */
package com.zenvitec.selberen.benefit.presentation.feed;

import Lb.a_2;

import com.zenvitec.selberen.benefit.core.unit.UnitManager;
import com.zenvitec.selberen.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase;
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;
import com.zenvitec.selberen.benefit.presentation.feed.domain.LocalComputeTotalRewardUseCase;
import com.zenvitec.selberen.benefit.presentation.feed.domain.PreloaderUseCase;
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.dagger.base.qualifier.AppId;

public final class FeedHandler_MembersInjector implements a_2 {
  /**
   * Nine sources, each read only inside injectMembers and each feeding exactly one setter.
   */
  private final xd.a_2 feedConfigProvider;

  private final xd.a_2 privacyPolicyManagerProvider;

  private final xd.a_2 unitManagerProvider;

  private final xd.a_2 appIdProvider;

  private final xd.a_2 feedItemLoaderManagerProvider;

  private final xd.a_2 localComputeTotalRewardUseCaseProvider;

  private final xd.a_2 remoteRetrieveTotalRewardUseCaseProvider;

  private final xd.a_2 preloaderUseCaseProvider;

  private final xd.a_2 isRestrictedByFamiliesPolicyUseCaseProvider;

  public FeedHandler_MembersInjector(xd.a_2 feedConfigProvider,
      xd.a_2 privacyPolicyManagerProvider,
      xd.a_2 unitManagerProvider, xd.a_2 appIdProvider,
      xd.a_2 feedItemLoaderManagerProvider,
      xd.a_2 localComputeTotalRewardUseCaseProvider,
      xd.a_2 remoteRetrieveTotalRewardUseCaseProvider,
      xd.a_2 preloaderUseCaseProvider,
      xd.a_2 isRestrictedByFamiliesPolicyUseCaseProvider) {
    this.feedConfigProvider = feedConfigProvider;
    this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.appIdProvider = appIdProvider;
    this.feedItemLoaderManagerProvider = feedItemLoaderManagerProvider;
    this.localComputeTotalRewardUseCaseProvider = localComputeTotalRewardUseCaseProvider;
    this.remoteRetrieveTotalRewardUseCaseProvider = remoteRetrieveTotalRewardUseCaseProvider;
    this.preloaderUseCaseProvider = preloaderUseCaseProvider;
    this.isRestrictedByFamiliesPolicyUseCaseProvider = isRestrictedByFamiliesPolicyUseCaseProvider;
  }

  /**
   * All parameters share one type, so the compiler cannot catch a swapped argument. The order must
   * match the constructor's.
   */
  public static a_2 create(
      xd.a_2 feedConfigProvider,
      xd.a_2 privacyPolicyManagerProvider,
      xd.a_2 unitManagerProvider, xd.a_2 appIdProvider,
      xd.a_2 feedItemLoaderManagerProvider,
      xd.a_2 localComputeTotalRewardUseCaseProvider,
      xd.a_2 remoteRetrieveTotalRewardUseCaseProvider,
      xd.a_2 preloaderUseCaseProvider,
      xd.a_2 isRestrictedByFamiliesPolicyUseCaseProvider) {
    return new FeedHandler_MembersInjector(feedConfigProvider, privacyPolicyManagerProvider, unitManagerProvider, appIdProvider, feedItemLoaderManagerProvider, localComputeTotalRewardUseCaseProvider, remoteRetrieveTotalRewardUseCaseProvider, preloaderUseCaseProvider, isRestrictedByFamiliesPolicyUseCaseProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped overload casts, so passing any object that is not a FeedHandler throws
    // ClassCastException before any field is set.
    injectMembers((FeedHandler) instance);
  }

  public void injectMembers(FeedHandler instance) {
    // The fields are filled top to bottom. If a source's get throws partway, the fields above it
    // keep their new values and the ones below keep their old values.
    injectFeedConfig(instance, (FeedConfig) feedConfigProvider.get());
    injectPrivacyPolicyManager(instance, (PrivacyPolicyManager) privacyPolicyManagerProvider.get());
    injectUnitManager(instance, (UnitManager) unitManagerProvider.get());
    // The app id arrives as a plain String, so only the cast guards its type.
    injectAppId(instance, (String) appIdProvider.get());
    injectFeedItemLoaderManager(instance, (FeedItemLoaderManager) feedItemLoaderManagerProvider.get());
    injectLocalComputeTotalRewardUseCase(instance, (LocalComputeTotalRewardUseCase) localComputeTotalRewardUseCaseProvider.get());
    injectRemoteRetrieveTotalRewardUseCase(instance, (RemoteRetrieveTotalRewardUseCase) remoteRetrieveTotalRewardUseCaseProvider.get());
    injectPreloaderUseCase(instance, (PreloaderUseCase) preloaderUseCaseProvider.get());
    injectIsRestrictedByFamiliesPolicyUseCase(instance, (IsRestrictedByFamiliesPolicyUseCase) isRestrictedByFamiliesPolicyUseCaseProvider.get());
  }

  public static void injectFeedConfig(FeedHandler instance, FeedConfig feedConfig) {
    // Each setter writes the field directly, so the FeedHandler fields must be visible to this
    // package. A null from a source is stored without any check.
    instance.feedConfig = feedConfig;
  }

  public static void injectPrivacyPolicyManager(FeedHandler instance,
      PrivacyPolicyManager privacyPolicyManager) {
    instance.privacyPolicyManager = privacyPolicyManager;
  }

  public static void injectUnitManager(FeedHandler instance, UnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  /**
   * AppId comes from the qualifier package, and it tags this String dependency so that it is tied
   * to a qualified binding rather than to any String.
   */
  @AppId
  public static void injectAppId(FeedHandler instance, String appId) {
    instance.appId = appId;
  }

  public static void injectFeedItemLoaderManager(FeedHandler instance,
      FeedItemLoaderManager feedItemLoaderManager) {
    instance.feedItemLoaderManager = feedItemLoaderManager;
  }

  public static void injectLocalComputeTotalRewardUseCase(FeedHandler instance,
      LocalComputeTotalRewardUseCase localComputeTotalRewardUseCase) {
    instance.localComputeTotalRewardUseCase = localComputeTotalRewardUseCase;
  }

  public static void injectRemoteRetrieveTotalRewardUseCase(FeedHandler instance,
      RemoteRetrieveTotalRewardUseCase remoteRetrieveTotalRewardUseCase) {
    instance.remoteRetrieveTotalRewardUseCase = remoteRetrieveTotalRewardUseCase;
  }

  public static void injectPreloaderUseCase(FeedHandler instance,
      PreloaderUseCase preloaderUseCase) {
    // Calling a setter again replaces the earlier value, since each one is a plain assignment.
    instance.preloaderUseCase = preloaderUseCase;
  }

  public static void injectIsRestrictedByFamiliesPolicyUseCase(FeedHandler instance,
      IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase) {
    // This setter runs last in injectMembers, so the families policy use case is the final field
    // filled.
    instance.isRestrictedByFamiliesPolicyUseCase = isRestrictedByFamiliesPolicyUseCase;
  }
}
