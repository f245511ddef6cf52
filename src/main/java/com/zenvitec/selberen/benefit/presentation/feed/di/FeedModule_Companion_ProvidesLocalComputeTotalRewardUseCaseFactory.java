package com.zenvitec.selberen.benefit.presentation.feed.di;

import factories.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig;
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.selberen.benefit.presentation.feed.domain.LocalComputeTotalRewardUseCase;

import providers.DaggerProvider;

/**
 * Needs FeedConfig and FeedItemLoaderManager. The component supplies the loader manager from its
 * single provider, so this use case works on the same manager as FeedHandler.
 */
public final class FeedModule_Companion_ProvidesLocalComputeTotalRewardUseCaseFactory implements DaggerFactory<LocalComputeTotalRewardUseCase> {
  private final DaggerProvider<FeedConfig> feedConfigProvider;

  private final DaggerProvider<FeedItemLoaderManager> feedItemLoaderManagerProvider;

  public FeedModule_Companion_ProvidesLocalComputeTotalRewardUseCaseFactory(
      DaggerProvider<FeedConfig> feedConfigProvider,
      DaggerProvider<FeedItemLoaderManager> feedItemLoaderManagerProvider) {
    this.feedConfigProvider = feedConfigProvider;
    this.feedItemLoaderManagerProvider = feedItemLoaderManagerProvider;
  }

  @Override
  public LocalComputeTotalRewardUseCase get() {
    return providesLocalComputeTotalRewardUseCase(feedConfigProvider.get(), feedItemLoaderManagerProvider.get());
  }

  public static FeedModule_Companion_ProvidesLocalComputeTotalRewardUseCaseFactory create(
      DaggerProvider<FeedConfig> feedConfigProvider,
      DaggerProvider<FeedItemLoaderManager> feedItemLoaderManagerProvider) {
    return new FeedModule_Companion_ProvidesLocalComputeTotalRewardUseCaseFactory(feedConfigProvider, feedItemLoaderManagerProvider);
  }

  /**
   * The component calls this directly once per FeedHandler injection, so every handler gets a new
   * use case.
   */
  public static LocalComputeTotalRewardUseCase providesLocalComputeTotalRewardUseCase(
      FeedConfig feedConfig, FeedItemLoaderManager feedItemLoaderManager) {
    LocalComputeTotalRewardUseCase localComputeTotalRewardUseCase = FeedModule.Companion.providesLocalComputeTotalRewardUseCase(feedConfig, feedItemLoaderManager);
    d_2.b(localComputeTotalRewardUseCase);
    return localComputeTotalRewardUseCase;
  }
}
