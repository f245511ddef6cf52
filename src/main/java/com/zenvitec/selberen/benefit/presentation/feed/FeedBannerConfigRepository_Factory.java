/*
 * Dagger Factory that builds a FeedBannerConfigRepository from a Context. get asks the Provider
 * for a Context each time and returns a new repository. newInstance takes a Context directly.
 */
package com.zenvitec.selberen.benefit.presentation.feed;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class FeedBannerConfigRepository_Factory implements Factory {
  private final Provider contextProvider;

  public FeedBannerConfigRepository_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedBannerConfigRepository get() {
    // A Provider that returns a non-Context fails at this cast.
    return newInstance((Context) contextProvider.get());
  }

  public static FeedBannerConfigRepository_Factory create(
      Provider contextProvider) {
    return new FeedBannerConfigRepository_Factory(contextProvider);
  }

  public static FeedBannerConfigRepository newInstance(Context context) {
    return new FeedBannerConfigRepository(context);
  }
}
