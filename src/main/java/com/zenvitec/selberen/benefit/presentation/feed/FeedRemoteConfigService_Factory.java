package com.zenvitec.selberen.benefit.presentation.feed;

import Mb.b_2;

import android.content.Context;

import com.zenvitec.selberen.benefit.presentation.feed.domain.FeedRemoteConfigUseCase;

import xd.a_2;

public final class FeedRemoteConfigService_Factory implements b_2 {
  private final a_2 contextProvider;

  private final a_2 appIdProvider;

  private final a_2 feedRemoteConfigUseCaseProvider;

  public FeedRemoteConfigService_Factory(a_2 contextProvider,
      a_2 appIdProvider,
      a_2 feedRemoteConfigUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.feedRemoteConfigUseCaseProvider = feedRemoteConfigUseCaseProvider;
  }

  @Override
  public FeedRemoteConfigService get() {
    return newInstance((Context) contextProvider.get(), (String) appIdProvider.get(), (FeedRemoteConfigUseCase) feedRemoteConfigUseCaseProvider.get());
  }

  public static FeedRemoteConfigService_Factory create(a_2 contextProvider,
      a_2 appIdProvider,
      a_2 feedRemoteConfigUseCaseProvider) {
    return new FeedRemoteConfigService_Factory(contextProvider, appIdProvider, feedRemoteConfigUseCaseProvider);
  }

  /**
   * Builds a service from given objects, bypassing the stored sources. get() goes through here as
   * well, so each call makes a new service.
   */
  public static FeedRemoteConfigService newInstance(Context context, String appId,
      FeedRemoteConfigUseCase feedRemoteConfigUseCase) {
    return new FeedRemoteConfigService(context, appId, feedRemoteConfigUseCase);
  }
}
