/*
 * Dagger factory that produces a FeedPromotionViewModel from a FeedConfig, an AuthManager and a
 * BaseRewardUseCase held behind three providers. get resolves them and delegates to newInstance,
 * which constructs a fresh view model each time.
 */
package com.zenvitec.selberen.benefit.presentation.feed.entrypoint;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.core.auth.AuthManager;
import com.zenvitec.selberen.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig;

import javax.inject.Provider;

public final class FeedPromotionViewModel_Factory implements Factory {
  private final Provider configProvider;

  private final Provider authManagerProvider;

  private final Provider rewardUseCaseProvider;

  public FeedPromotionViewModel_Factory(Provider configProvider,
      Provider authManagerProvider,
      Provider rewardUseCaseProvider) {
    this.configProvider = configProvider;
    this.authManagerProvider = authManagerProvider;
    this.rewardUseCaseProvider = rewardUseCaseProvider;
  }

  @Override
  public FeedPromotionViewModel get() {
    // The casts are needed because the stored providers are raw. A mismatched binding throws
    // ClassCastException here, not when the factory is built.
    return newInstance((FeedConfig) configProvider.get(), (AuthManager) authManagerProvider.get(), (BaseRewardUseCase) rewardUseCaseProvider.get());
  }

  public static FeedPromotionViewModel_Factory create(Provider configProvider,
      Provider authManagerProvider,
      Provider rewardUseCaseProvider) {
    return new FeedPromotionViewModel_Factory(configProvider, authManagerProvider, rewardUseCaseProvider);
  }

  public static FeedPromotionViewModel newInstance(FeedConfig config, AuthManager authManager,
      BaseRewardUseCase rewardUseCase) {
    // No null check happens here, unlike the module-method factories, so null dependencies reach
    // the constructor as they are.
    return new FeedPromotionViewModel(config, authManager, rewardUseCase);
  }
}
