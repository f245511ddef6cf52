package com.zenvitec.booster.internal.feature.reward.infrastructure.service;

import Mb.b_2;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import xd.a_2;

public final class MyRewardsServiceImpl_Factory implements b_2 {
  private final a_2 buzzBoosterApiProvider;

  private final a_2 stringProvider;

  public MyRewardsServiceImpl_Factory(a_2 buzzBoosterApiProvider,
      a_2 stringProvider) {
    this.buzzBoosterApiProvider = buzzBoosterApiProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Each call returns a new MyRewardsServiceImpl. The String source supplies the user ID, so a
   * value that is not a String throws ClassCastException here.
   */
  @Override
  public MyRewardsServiceImpl get() {
    return newInstance((BuzzBoosterApi) buzzBoosterApiProvider.get(), (String) stringProvider.get());
  }

  public static MyRewardsServiceImpl_Factory create(
      a_2 buzzBoosterApiProvider,
      a_2 stringProvider) {
    return new MyRewardsServiceImpl_Factory(buzzBoosterApiProvider, stringProvider);
  }

  public static MyRewardsServiceImpl newInstance(BuzzBoosterApi buzzboosterApi, String userId) {
    return new MyRewardsServiceImpl(buzzboosterApi, userId);
  }
}
