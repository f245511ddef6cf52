package com.zenvitec.selberen.benefit.presentation.feed;

import Mb.b_2;

import android.content.Context;

import xd.a_2;

public final class FeedBannerConfigRepository_Factory implements b_2 {
  private final a_2 contextProvider;

  public FeedBannerConfigRepository_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedBannerConfigRepository get() {
    return newInstance((Context) contextProvider.get());
  }

  public static FeedBannerConfigRepository_Factory create(
      a_2 contextProvider) {
    return new FeedBannerConfigRepository_Factory(contextProvider);
  }

  public static FeedBannerConfigRepository newInstance(Context context) {
    return new FeedBannerConfigRepository(context);
  }
}
