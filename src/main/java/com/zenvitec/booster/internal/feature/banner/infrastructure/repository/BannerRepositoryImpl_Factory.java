/*
 * Supplies BannerRepositoryImpl instances to Dagger. The factory holds a BuzzBoosterApi provider
 * and a String provider; each get pulls one value from each and passes them to newInstance, which
 * calls the constructor directly.
 */
package com.zenvitec.booster.internal.feature.banner.infrastructure.repository;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

public final class BannerRepositoryImpl_Factory implements Factory<BannerRepositoryImpl> {
  private final Provider<BuzzBoosterApi> apiProvider;

  /**
   * Its value reaches the BannerRepositoryImpl constructor as the appKey argument.
   */
  private final Provider<String> stringProvider;

  public BannerRepositoryImpl_Factory(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> stringProvider) {
    this.apiProvider = apiProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public BannerRepositoryImpl get() {
// Java evaluates arguments left to right, so the api provider is queried before the string
// provider on each call.
return newInstance(apiProvider.get(), stringProvider.get());  }

  public static BannerRepositoryImpl_Factory create(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> stringProvider) {
    return new BannerRepositoryImpl_Factory(apiProvider, stringProvider);
  }

  public static BannerRepositoryImpl newInstance(BuzzBoosterApi api, String appKey) {
    return new BannerRepositoryImpl(api, appKey);
  }
}
