/*
 * Dagger factory for PreloaderUseCase, which needs four dependencies held behind four providers.
 * create stores the providers. Each get resolves all four and passes them to newInstance, which
 * calls the constructor, so every get yields a distinct PreloaderUseCase with nothing cached here.
 */
package com.zenvitec.selberen.benefit.presentation.feed.domain;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig;
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.selberen.benefit.presentation.feed.FeedRemoteConfigService;
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager;

import javax.inject.Provider;

public final class PreloaderUseCase_Factory implements Factory {
  private final Provider configProvider;

  private final Provider privacyPolicyManagerProvider;

  private final Provider remoteConfigServiceProvider;

  private final Provider itemLoaderManagerProvider;

  public PreloaderUseCase_Factory(Provider configProvider,
      Provider privacyPolicyManagerProvider,
      Provider remoteConfigServiceProvider,
      Provider itemLoaderManagerProvider) {
    this.configProvider = configProvider;
    this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.itemLoaderManagerProvider = itemLoaderManagerProvider;
  }

  @Override
  public PreloaderUseCase get() {
    // The providers are resolved left to right in constructor order. Because they are untyped, a
    // provider bound to the wrong type fails at this line with ClassCastException.
    return newInstance((FeedConfig) configProvider.get(), (PrivacyPolicyManager) privacyPolicyManagerProvider.get(), (FeedRemoteConfigService) remoteConfigServiceProvider.get(), (FeedItemLoaderManager) itemLoaderManagerProvider.get());
  }

  public static PreloaderUseCase_Factory create(Provider configProvider,
      Provider privacyPolicyManagerProvider,
      Provider remoteConfigServiceProvider,
      Provider itemLoaderManagerProvider) {
    return new PreloaderUseCase_Factory(configProvider, privacyPolicyManagerProvider, remoteConfigServiceProvider, itemLoaderManagerProvider);
  }

  /**
   * Argument order must match the PreloaderUseCase constructor exactly, since the four distinct
   * types are passed by position.
   */
  public static PreloaderUseCase newInstance(FeedConfig config,
      PrivacyPolicyManager privacyPolicyManager, FeedRemoteConfigService remoteConfigService,
      FeedItemLoaderManager itemLoaderManager) {
    return new PreloaderUseCase(config, privacyPolicyManager, remoteConfigService, itemLoaderManager);
  }
}
