package com.zenvitec.selberen.benefit.presentation.feed.di;

import Mb.b_2;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase;
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig;
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager;

import xd.a_2;

/**
 * Builds the use case from a FeedConfig and a FeedItemLoaderManager. Both providers are read on
 * every get(), so this class caches nothing.
 */
public final class FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory implements b_2 {
  private final a_2 configProvider;

  private final a_2 managerProvider;

  public FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory(
      a_2 configProvider,
      a_2 managerProvider) {
    this.configProvider = configProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RemoteRetrieveTotalRewardUseCase get() {
    // The casts throw ClassCastException if a provider yields another type. Config and manager
    // must stay in this order.
    return providesRemoteRetrieveTotalRewardUseCase((FeedConfig) configProvider.get(),
        (FeedItemLoaderManager) managerProvider.get());
  }

  public static FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory create(
      a_2 configProvider,
      a_2 managerProvider) {
    return new FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory(configProvider, managerProvider);
  }

  /**
   * Callers that already hold both dependencies can use this static path and skip the providers.
   * Construction itself is left to FeedModule.Companion.
   */
  public static RemoteRetrieveTotalRewardUseCase providesRemoteRetrieveTotalRewardUseCase(
      FeedConfig config, FeedItemLoaderManager manager) {
    RemoteRetrieveTotalRewardUseCase useCase =
        FeedModule.Companion.providesRemoteRetrieveTotalRewardUseCase(config, manager);
    d_2.b(useCase);
    return useCase;
  }
}
