/*
 * Supplies a RemoteRetrieveTotalRewardUseCase to Dagger. get pulls a FeedConfig and a
 * FeedItemLoaderManager from the two providers and passes them to the module's companion method.
 * It then rejects a null result before returning it.
 */
package com.zenvitec.selberen.benefit.presentation.feed.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase;
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig;
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager;

import javax.inject.Provider;

public final class FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory implements Factory {
  private final Provider configProvider;

  private final Provider managerProvider;

  public FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory(
      Provider configProvider,
      Provider managerProvider) {
    this.configProvider = configProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RemoteRetrieveTotalRewardUseCase get() {
    // Each call reads both providers anew, config first and then manager. Because the Provider
    // types are raw, a wrongly typed binding shows up here as a ClassCastException.
    return providesRemoteRetrieveTotalRewardUseCase((FeedConfig) configProvider.get(),
        (FeedItemLoaderManager) managerProvider.get());
  }

  public static FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory create(
      Provider configProvider,
      Provider managerProvider) {
    return new FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory(configProvider, managerProvider);
  }

  public static RemoteRetrieveTotalRewardUseCase providesRemoteRetrieveTotalRewardUseCase(
      FeedConfig config, FeedItemLoaderManager manager) {
    RemoteRetrieveTotalRewardUseCase useCase =
        FeedModule.Companion.providesRemoteRetrieveTotalRewardUseCase(config, manager);
    // Throws NullPointerException when the companion method returns null, so callers of this
    // method never get a null use case.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
