/*
 * Builds FetchMyRewards use cases from a stored MyRewardsService provider. Each get() fetches a
 * service, casts it and passes it to the static newInstance, which calls the constructor.
 */
package com.zenvitec.booster.internal.feature.reward.domain.usecase;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService;

import javax.inject.Provider;

public final class FetchMyRewards_Factory implements Factory {
  private final Provider myRewardsServiceProvider;

  public FetchMyRewards_Factory(Provider myRewardsServiceProvider) {
    this.myRewardsServiceProvider = myRewardsServiceProvider;
  }

  @Override
  public FetchMyRewards get() {
    // A provider returning anything other than a MyRewardsService fails here with
    // ClassCastException.
    return newInstance((MyRewardsService) myRewardsServiceProvider.get());
  }

  public static FetchMyRewards_Factory create(
      Provider myRewardsServiceProvider) {
    return new FetchMyRewards_Factory(myRewardsServiceProvider);
  }

  public static FetchMyRewards newInstance(MyRewardsService myRewardsService) {
    return new FetchMyRewards(myRewardsService);
  }
}
