/*
 * Supplies a LocalComputeTotalRewardUseCase that FeedModule.Companion builds from a FeedConfig and
 * a FeedItemLoaderManager. A factory instance holds a Provider for each input and resolves both on
 * every get(). DaggerFeedComponent instead calls the static method directly, passing its stored
 * feedConfig and the loader manager from its provider, so each FeedHandler it injects receives a
 * use case built at that moment.
 */
package com.zenvitec.selberen.benefit.presentation.feed.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig;
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.selberen.benefit.presentation.feed.domain.LocalComputeTotalRewardUseCase;

import javax.inject.Provider;

public final class FeedModule_Companion_ProvidesLocalComputeTotalRewardUseCaseFactory implements Factory<LocalComputeTotalRewardUseCase> {
  private final Provider<FeedConfig> feedConfigProvider;

  private final Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider;

  public FeedModule_Companion_ProvidesLocalComputeTotalRewardUseCaseFactory(
      Provider<FeedConfig> feedConfigProvider,
      Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider) {
    this.feedConfigProvider = feedConfigProvider;
    this.feedItemLoaderManagerProvider = feedItemLoaderManagerProvider;
  }

  /**
   * The config provider is read before the loader-manager provider; each get() resolves both again
   * rather than reusing earlier values.
   */
  @Override
  public LocalComputeTotalRewardUseCase get() {
    return providesLocalComputeTotalRewardUseCase(feedConfigProvider.get(), feedItemLoaderManagerProvider.get());
  }

  public static FeedModule_Companion_ProvidesLocalComputeTotalRewardUseCaseFactory create(
      Provider<FeedConfig> feedConfigProvider,
      Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider) {
    return new FeedModule_Companion_ProvidesLocalComputeTotalRewardUseCaseFactory(feedConfigProvider, feedItemLoaderManagerProvider);
  }

  public static LocalComputeTotalRewardUseCase providesLocalComputeTotalRewardUseCase(
      FeedConfig feedConfig, FeedItemLoaderManager feedItemLoaderManager) {
    LocalComputeTotalRewardUseCase localComputeTotalRewardUseCase = FeedModule.Companion.providesLocalComputeTotalRewardUseCase(feedConfig, feedItemLoaderManager);
    Preconditions.checkNotNullFromProvides(localComputeTotalRewardUseCase);
    return localComputeTotalRewardUseCase;
  }
}
