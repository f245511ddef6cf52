package com.zenvitec.selberen.benefit.presentation.feed.entrypoint;

import Mb.b_2;

import com.zenvitec.selberen.benefit.core.auth.AuthManager;
import com.zenvitec.selberen.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig;

import xd.a_2;

/**
 * Every get() reads the config, auth manager and reward use case providers and creates a new
 * FeedPromotionViewModel.
 */
public final class FeedPromotionViewModel_Factory implements b_2 {
  private final a_2 configProvider;

  private final a_2 authManagerProvider;

  private final a_2 rewardUseCaseProvider;

  public FeedPromotionViewModel_Factory(a_2 configProvider,
      a_2 authManagerProvider,
      a_2 rewardUseCaseProvider) {
    this.configProvider = configProvider;
    this.authManagerProvider = authManagerProvider;
    this.rewardUseCaseProvider = rewardUseCaseProvider;
  }

  @Override
  public FeedPromotionViewModel get() {
    // The casts throw ClassCastException on a mismatched provider. The argument order must match
    // the FeedPromotionViewModel constructor.
    return newInstance((FeedConfig) configProvider.get(), (AuthManager) authManagerProvider.get(), (BaseRewardUseCase) rewardUseCaseProvider.get());
  }

  public static FeedPromotionViewModel_Factory create(a_2 configProvider,
      a_2 authManagerProvider,
      a_2 rewardUseCaseProvider) {
    return new FeedPromotionViewModel_Factory(configProvider, authManagerProvider, rewardUseCaseProvider);
  }

  public static FeedPromotionViewModel newInstance(FeedConfig config, AuthManager authManager,
      BaseRewardUseCase rewardUseCase) {
    return new FeedPromotionViewModel(config, authManager, rewardUseCase);
  }
}
