/*
 * Supplies a FeedItemLoaderManager that FeedModule.Companion builds from a UnitManager.
 * DaggerFeedComponent reaches it through create(unitManagerProvider) and wraps the result in
 * CachingProvider, so every consumer there asks that one wrapped provider instead of calling this
 * factory directly.
 */
package com.zenvitec.selberen.benefit.presentation.feed.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.unit.UnitManager;
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager;

import javax.inject.Provider;

public final class FeedModule_Companion_ProvidesFeedItemLoaderManagerFactory implements Factory<FeedItemLoaderManager> {
  private final Provider<UnitManager> unitManagerProvider;

  public FeedModule_Companion_ProvidesFeedItemLoaderManagerFactory(
      Provider<UnitManager> unitManagerProvider) {
    this.unitManagerProvider = unitManagerProvider;
  }

  @Override
  public FeedItemLoaderManager get() {
    // Reads the UnitManager from its provider on each call and passes it to the static method
    // below.
    return providesFeedItemLoaderManager(unitManagerProvider.get());
  }

  public static FeedModule_Companion_ProvidesFeedItemLoaderManagerFactory create(
      Provider<UnitManager> unitManagerProvider) {
    return new FeedModule_Companion_ProvidesFeedItemLoaderManagerFactory(unitManagerProvider);
  }

  /**
   * Throws NullPointerException through Dagger's checkNotNullFromProvides if the module returns
   * null.
   */
  public static FeedItemLoaderManager providesFeedItemLoaderManager(UnitManager unitManager) {
    FeedItemLoaderManager feedItemLoaderManager = FeedModule.Companion.providesFeedItemLoaderManager(unitManager);
    Preconditions.checkNotNullFromProvides(feedItemLoaderManager);
    return feedItemLoaderManager;
  }
}
