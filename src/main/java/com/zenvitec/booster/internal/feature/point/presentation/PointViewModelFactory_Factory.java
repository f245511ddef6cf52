/*
 * Builds PointViewModelFactory instances from a FetchPoint provider and a String provider. It
 * reads both providers on each get() and passes the results to the static newInstance.
 */
package com.zenvitec.booster.internal.feature.point.presentation;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.point.domain.FetchPoint;

import javax.inject.Provider;

public final class PointViewModelFactory_Factory implements Factory {
  private final Provider fetchPointProvider;

  /**
   * Its value becomes the userId argument of newInstance.
   */
  private final Provider stringProvider;

  public PointViewModelFactory_Factory(Provider fetchPointProvider,
      Provider stringProvider) {
    this.fetchPointProvider = fetchPointProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PointViewModelFactory get() {
    return newInstance((FetchPoint) fetchPointProvider.get(), (String) stringProvider.get());
  }

  public static PointViewModelFactory_Factory create(Provider fetchPointProvider,
      Provider stringProvider) {
    return new PointViewModelFactory_Factory(fetchPointProvider, stringProvider);
  }

  public static PointViewModelFactory newInstance(FetchPoint fetchPoint, String userId) {
    // Creates a new factory object on every call, so get() never hands out a shared instance from
    // here.
    return new PointViewModelFactory(fetchPoint, userId);
  }
}
