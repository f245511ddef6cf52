package com.zenvitec.selberen.benefit.presentation.feed.di;

import factories.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.base.internal.luckybox.presentation.LuckyBoxService;
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig;

import providers.DaggerProvider;

/**
 * Wraps FeedModule.Companion.provideLuckyBoxService for callers holding a FeedConfig provider. The
 * component calls the static method directly instead.
 */
public final class FeedModule_Companion_ProvideLuckyBoxServiceFactory implements DaggerFactory<LuckyBoxService> {
  private final DaggerProvider<FeedConfig> feedConfigProvider;

  public FeedModule_Companion_ProvideLuckyBoxServiceFactory(
      DaggerProvider<FeedConfig> feedConfigProvider) {
    this.feedConfigProvider = feedConfigProvider;
  }

  @Override
  public LuckyBoxService get() {
    // Asks the provider again on every call.
    return provideLuckyBoxService(feedConfigProvider.get());
  }

  public static FeedModule_Companion_ProvideLuckyBoxServiceFactory create(
      DaggerProvider<FeedConfig> feedConfigProvider) {
    return new FeedModule_Companion_ProvideLuckyBoxServiceFactory(feedConfigProvider);
  }

  public static LuckyBoxService provideLuckyBoxService(FeedConfig feedConfig) {
    LuckyBoxService luckyBoxService = FeedModule.Companion.provideLuckyBoxService(feedConfig);
    d_2.b(luckyBoxService);
    return luckyBoxService;
  }
}
