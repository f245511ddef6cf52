package com.zenvitec.booster.internal.feature.reward.domain.usecase;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService;

import xd.a_2;

public final class FetchMyRewards_Factory implements b_2 {
  private final a_2 myRewardsServiceProvider;

  public FetchMyRewards_Factory(a_2 myRewardsServiceProvider) {
    this.myRewardsServiceProvider = myRewardsServiceProvider;
  }

  /**
   * Nothing is cached here. Each call reads the service source and returns a new FetchMyRewards,
   * so sharing one instance is left to the caller.
   */
  @Override
  public FetchMyRewards get() {
    return newInstance((MyRewardsService) myRewardsServiceProvider.get());
  }

  public static FetchMyRewards_Factory create(
      a_2 myRewardsServiceProvider) {
    return new FetchMyRewards_Factory(myRewardsServiceProvider);
  }

  public static FetchMyRewards newInstance(MyRewardsService myRewardsService) {
    return new FetchMyRewards(myRewardsService);
  }
}
