package com.zenvitec.selberen.benefit.presentation.feed.domain;

import Mb.b_2;

import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig;
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.selberen.benefit.presentation.feed.FeedRemoteConfigService;
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager;

import xd.a_2;

/**
 * The four providers keep the same order in create, the constructor and newInstance. That order
 * must match the PreloaderUseCase constructor.
 */
public final class PreloaderUseCase_Factory implements b_2 {
  private final a_2 configProvider;

  private final a_2 privacyPolicyManagerProvider;

  private final a_2 remoteConfigServiceProvider;

  private final a_2 itemLoaderManagerProvider;

  public PreloaderUseCase_Factory(a_2 configProvider,
      a_2 privacyPolicyManagerProvider,
      a_2 remoteConfigServiceProvider,
      a_2 itemLoaderManagerProvider) {
    this.configProvider = configProvider;
    this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.itemLoaderManagerProvider = itemLoaderManagerProvider;
  }

  @Override
  public PreloaderUseCase get() {
    // All four providers are read on every call, and each call builds a new PreloaderUseCase. A
    // provider of the wrong type fails with ClassCastException at its cast.
    return newInstance((FeedConfig) configProvider.get(), (PrivacyPolicyManager) privacyPolicyManagerProvider.get(), (FeedRemoteConfigService) remoteConfigServiceProvider.get(), (FeedItemLoaderManager) itemLoaderManagerProvider.get());
  }

  public static PreloaderUseCase_Factory create(a_2 configProvider,
      a_2 privacyPolicyManagerProvider,
      a_2 remoteConfigServiceProvider,
      a_2 itemLoaderManagerProvider) {
    return new PreloaderUseCase_Factory(configProvider, privacyPolicyManagerProvider, remoteConfigServiceProvider, itemLoaderManagerProvider);
  }

  /**
   * Static so a PreloaderUseCase can be built directly from ready dependencies, without any
   * providers.
   */
  public static PreloaderUseCase newInstance(FeedConfig config,
      PrivacyPolicyManager privacyPolicyManager, FeedRemoteConfigService remoteConfigService,
      FeedItemLoaderManager itemLoaderManager) {
    return new PreloaderUseCase(config, privacyPolicyManager, remoteConfigService, itemLoaderManager);
  }
}
