/*
 * Builds MyRewardsServiceImpl instances from an API client provider and a String provider. Each
 * get() reads both providers and passes the values, in that order, to newInstance.
 */
package com.zenvitec.booster.internal.feature.reward.infrastructure.service;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

public final class MyRewardsServiceImpl_Factory implements Factory {
  private final Provider buzzBoosterApiProvider;

  /**
   * Supplies the String passed to the constructor as userId.
   */
  private final Provider stringProvider;

  public MyRewardsServiceImpl_Factory(Provider buzzBoosterApiProvider,
      Provider stringProvider) {
    this.buzzBoosterApiProvider = buzzBoosterApiProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public MyRewardsServiceImpl get() {
    // Both casts throw ClassCastException if a provider yields the wrong type, and every call
    // creates a new service object.
    return newInstance((BuzzBoosterApi) buzzBoosterApiProvider.get(), (String) stringProvider.get());
  }

  public static MyRewardsServiceImpl_Factory create(
      Provider buzzBoosterApiProvider,
      Provider stringProvider) {
    return new MyRewardsServiceImpl_Factory(buzzBoosterApiProvider, stringProvider);
  }

  public static MyRewardsServiceImpl newInstance(BuzzBoosterApi buzzboosterApi, String userId) {
    return new MyRewardsServiceImpl(buzzboosterApi, userId);
  }
}
