package com.zenvitec.booster.internal.feature.reward.presentation;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards;

public final class MyRewardsViewModelFactory_Factory implements b_2 {
  private final xd.a_2 fetchBuzzBoosterConfigProvider;

  private final xd.a_2 fetchMyRewardsProvider;

  private final xd.a_2 stringProvider;

  public MyRewardsViewModelFactory_Factory(
      xd.a_2 fetchBuzzBoosterConfigProvider,
      xd.a_2 fetchMyRewardsProvider, xd.a_2 stringProvider) {
    this.fetchBuzzBoosterConfigProvider = fetchBuzzBoosterConfigProvider;
    this.fetchMyRewardsProvider = fetchMyRewardsProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Builds a new MyRewardsViewModelFactory on every call from fresh get() results. The third
   * source must yield a String, which becomes the user ID.
   */
  @Override
  public MyRewardsViewModelFactory get() {
    return newInstance((FetchBuzzBoosterConfig) fetchBuzzBoosterConfigProvider.get(), (FetchMyRewards) fetchMyRewardsProvider.get(), (String) stringProvider.get());
  }

  public static MyRewardsViewModelFactory_Factory create(
      xd.a_2 fetchBuzzBoosterConfigProvider,
      xd.a_2 fetchMyRewardsProvider, xd.a_2 stringProvider) {
    return new MyRewardsViewModelFactory_Factory(fetchBuzzBoosterConfigProvider, fetchMyRewardsProvider, stringProvider);
  }

  /**
   * Argument order must match get(): config use case, rewards use case, then userId.
   */
  public static MyRewardsViewModelFactory newInstance(
      FetchBuzzBoosterConfig fetchBuzzBoosterConfig, FetchMyRewards fetchMyRewards, String userId) {
    return new MyRewardsViewModelFactory(fetchBuzzBoosterConfig, fetchMyRewards, userId);
  }
}
