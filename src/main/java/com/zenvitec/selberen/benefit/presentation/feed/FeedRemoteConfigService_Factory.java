/*
 * Dagger Factory that builds a FeedRemoteConfigService from a Context, an app id String and a
 * FeedRemoteConfigUseCase. get asks all three Providers on each call and returns a new service
 * through newInstance. newInstance serves callers who already hold the values.
 */
package com.zenvitec.selberen.benefit.presentation.feed;

import dagger.internal.Factory;

import android.content.Context;

import com.zenvitec.selberen.benefit.presentation.feed.domain.FeedRemoteConfigUseCase;

import javax.inject.Provider;

public final class FeedRemoteConfigService_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider appIdProvider;

  private final Provider feedRemoteConfigUseCaseProvider;

  public FeedRemoteConfigService_Factory(Provider contextProvider,
      Provider appIdProvider,
      Provider feedRemoteConfigUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.feedRemoteConfigUseCaseProvider = feedRemoteConfigUseCaseProvider;
  }

  @Override
  public FeedRemoteConfigService get() {
    // The arguments are read in order: context, app id, use case. Because the Providers are raw, a
    // wrong binding shows up only as a ClassCastException here.
    return newInstance((Context) contextProvider.get(), (String) appIdProvider.get(), (FeedRemoteConfigUseCase) feedRemoteConfigUseCaseProvider.get());
  }

  public static FeedRemoteConfigService_Factory create(Provider contextProvider,
      Provider appIdProvider,
      Provider feedRemoteConfigUseCaseProvider) {
    // Argument order must match the constructor's, since all three Providers share one type and
    // swapping the context and app id sources would still compile.
    return new FeedRemoteConfigService_Factory(contextProvider, appIdProvider, feedRemoteConfigUseCaseProvider);
  }

  public static FeedRemoteConfigService newInstance(Context context, String appId,
      FeedRemoteConfigUseCase feedRemoteConfigUseCase) {
    return new FeedRemoteConfigService(context, appId, feedRemoteConfigUseCase);
  }
}
