package com.zenvitec.selberen.benefit.presentation.feed.di;

import factories.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.core.unit.UnitManager;
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager;

import providers.DaggerProvider;

/**
 * The component wraps this factory in CachingProvider over a ValueFactory of unitManager. That is
 * the only place it makes a FeedItemLoaderManager.
 */
public final class FeedModule_Companion_ProvidesFeedItemLoaderManagerFactory implements DaggerFactory<FeedItemLoaderManager> {
  private final DaggerProvider<UnitManager> unitManagerProvider;

  public FeedModule_Companion_ProvidesFeedItemLoaderManagerFactory(
      DaggerProvider<UnitManager> unitManagerProvider) {
    this.unitManagerProvider = unitManagerProvider;
  }

  @Override
  public FeedItemLoaderManager get() {
    // UnitManager is read from the provider on each get().
    return providesFeedItemLoaderManager(unitManagerProvider.get());
  }

  public static FeedModule_Companion_ProvidesFeedItemLoaderManagerFactory create(
      DaggerProvider<UnitManager> unitManagerProvider) {
    return new FeedModule_Companion_ProvidesFeedItemLoaderManagerFactory(unitManagerProvider);
  }

  public static FeedItemLoaderManager providesFeedItemLoaderManager(UnitManager unitManager) {
    FeedItemLoaderManager feedItemLoaderManager = FeedModule.Companion.providesFeedItemLoaderManager(unitManager);
    d_2.b(feedItemLoaderManager);
    return feedItemLoaderManager;
  }
}
