/*
 * Supplies a LuckyBoxService built from a FeedConfig by
 * FeedModule.Companion.provideLuckyBoxService. It can be used as a Provider-backed instance whose
 * get() reads the config on each call, or through the static method, which DaggerFeedComponent
 * calls directly.
 */
package com.zenvitec.selberen.benefit.presentation.feed.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.base.internal.luckybox.presentation.LuckyBoxService;
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig;

import javax.inject.Provider;

public final class FeedModule_Companion_ProvideLuckyBoxServiceFactory implements Factory<LuckyBoxService> {
  private final Provider<FeedConfig> feedConfigProvider;

  public FeedModule_Companion_ProvideLuckyBoxServiceFactory(
      Provider<FeedConfig> feedConfigProvider) {
    this.feedConfigProvider = feedConfigProvider;
  }

  @Override
  public LuckyBoxService get() {
    return provideLuckyBoxService(feedConfigProvider.get());
  }

  public static FeedModule_Companion_ProvideLuckyBoxServiceFactory create(
      Provider<FeedConfig> feedConfigProvider) {
    return new FeedModule_Companion_ProvideLuckyBoxServiceFactory(feedConfigProvider);
  }

  /**
   * Dagger's checkNotNullFromProvides throws NullPointerException if the module method returns
   * null, so callers on either route never receive null.
   */
  public static LuckyBoxService provideLuckyBoxService(FeedConfig feedConfig) {
    LuckyBoxService luckyBoxService = FeedModule.Companion.provideLuckyBoxService(feedConfig);
    Preconditions.checkNotNullFromProvides(luckyBoxService);
    return luckyBoxService;
  }
}
