/*
 * Builds MyRewardsViewModelFactory instances from three providers: the config fetcher, the rewards
 * fetcher and a String. Each get() reads all three, casts them and passes them to the static
 * newInstance, which calls the constructor. newInstance can be used on its own when the values are
 * already in hand.
 */
package com.zenvitec.booster.internal.feature.reward.presentation;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards;

public final class MyRewardsViewModelFactory_Factory implements Factory {
  private final javax.inject.Provider fetchBuzzBoosterConfigProvider;

  private final javax.inject.Provider fetchMyRewardsProvider;

  /**
   * Its value is passed on as the userId argument.
   */
  private final javax.inject.Provider stringProvider;

  public MyRewardsViewModelFactory_Factory(
      javax.inject.Provider fetchBuzzBoosterConfigProvider,
      javax.inject.Provider fetchMyRewardsProvider, javax.inject.Provider stringProvider) {
    this.fetchBuzzBoosterConfigProvider = fetchBuzzBoosterConfigProvider;
    this.fetchMyRewardsProvider = fetchMyRewardsProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public MyRewardsViewModelFactory get() {
    // Cast failures surface as ClassCastException, and because newInstance uses new, every call
    // produces a new factory object.
    return newInstance((FetchBuzzBoosterConfig) fetchBuzzBoosterConfigProvider.get(), (FetchMyRewards) fetchMyRewardsProvider.get(), (String) stringProvider.get());
  }

  public static MyRewardsViewModelFactory_Factory create(
      javax.inject.Provider fetchBuzzBoosterConfigProvider,
      javax.inject.Provider fetchMyRewardsProvider, javax.inject.Provider stringProvider) {
    return new MyRewardsViewModelFactory_Factory(fetchBuzzBoosterConfigProvider, fetchMyRewardsProvider, stringProvider);
  }

  public static MyRewardsViewModelFactory newInstance(
      FetchBuzzBoosterConfig fetchBuzzBoosterConfig, FetchMyRewards fetchMyRewards, String userId) {
    return new MyRewardsViewModelFactory(fetchBuzzBoosterConfig, fetchMyRewards, userId);
  }
}
