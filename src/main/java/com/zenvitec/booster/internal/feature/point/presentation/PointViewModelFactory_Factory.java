package com.zenvitec.booster.internal.feature.point.presentation;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.point.domain.FetchPoint;

import xd.a_2;

public final class PointViewModelFactory_Factory implements b_2 {
  private final a_2 fetchPointProvider;

  private final a_2 stringProvider;

  public PointViewModelFactory_Factory(a_2 fetchPointProvider,
      a_2 stringProvider) {
    this.fetchPointProvider = fetchPointProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Builds a new PointViewModelFactory on every call. The string source's value is cast to String
   * and passed on as the user ID.
   */
  @Override
  public PointViewModelFactory get() {
    return newInstance((FetchPoint) fetchPointProvider.get(), (String) stringProvider.get());
  }

  public static PointViewModelFactory_Factory create(a_2 fetchPointProvider,
      a_2 stringProvider) {
    return new PointViewModelFactory_Factory(fetchPointProvider, stringProvider);
  }

  public static PointViewModelFactory newInstance(FetchPoint fetchPoint, String userId) {
    return new PointViewModelFactory(fetchPoint, userId);
  }
}
