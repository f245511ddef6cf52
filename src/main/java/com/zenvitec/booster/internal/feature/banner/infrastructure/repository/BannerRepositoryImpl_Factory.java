package com.zenvitec.booster.internal.feature.banner.infrastructure.repository;

import Mb.b_2;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import xd.a_2;

public final class BannerRepositoryImpl_Factory implements b_2<BannerRepositoryImpl> {
  private final a_2<BuzzBoosterApi> apiProvider;

  /**
   * The type alone does not mark this String as the app key, so any String binding is accepted.
   * newInstance receives it as appKey.
   */
  private final a_2<String> stringProvider;

  public BannerRepositoryImpl_Factory(a_2<BuzzBoosterApi> apiProvider,
      a_2<String> stringProvider) {
    this.apiProvider = apiProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public BannerRepositoryImpl get() {
return newInstance(apiProvider.get(), stringProvider.get());  }

  public static BannerRepositoryImpl_Factory create(a_2<BuzzBoosterApi> apiProvider,
      a_2<String> stringProvider) {
    return new BannerRepositoryImpl_Factory(apiProvider, stringProvider);
  }

  /**
   * Parameter order is api, then appKey, the same order get() resolves them in.
   */
  public static BannerRepositoryImpl newInstance(BuzzBoosterApi api, String appKey) {
    return new BannerRepositoryImpl(api, appKey);
  }
}
