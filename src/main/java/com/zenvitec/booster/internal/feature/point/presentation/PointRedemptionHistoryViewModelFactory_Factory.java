package com.zenvitec.booster.internal.feature.point.presentation;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit;

import xd.a_2;

public final class PointRedemptionHistoryViewModelFactory_Factory implements b_2 {
  private final a_2 fetchPointUnitProvider;

  private final a_2 fetchPointRedemptionHistoriesProvider;

  private final a_2 fetchBrandColorThemeProvider;

  private final a_2 stringProvider;

  public PointRedemptionHistoryViewModelFactory_Factory(
      a_2 fetchPointUnitProvider,
      a_2 fetchPointRedemptionHistoriesProvider,
      a_2 fetchBrandColorThemeProvider,
      a_2 stringProvider) {
    this.fetchPointUnitProvider = fetchPointUnitProvider;
    this.fetchPointRedemptionHistoriesProvider = fetchPointRedemptionHistoriesProvider;
    this.fetchBrandColorThemeProvider = fetchBrandColorThemeProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Reads all four sources in constructor order on every call and builds a new factory each time.
   * The fourth source must yield a String, which is passed on as the user ID.
   */
  @Override
  public PointRedemptionHistoryViewModelFactory get() {
    return newInstance((FetchPointUnit) fetchPointUnitProvider.get(), (FetchPointRedemptionHistories) fetchPointRedemptionHistoriesProvider.get(), (FetchBrandColorTheme) fetchBrandColorThemeProvider.get(), (String) stringProvider.get());
  }

  public static PointRedemptionHistoryViewModelFactory_Factory create(
      a_2 fetchPointUnitProvider,
      a_2 fetchPointRedemptionHistoriesProvider,
      a_2 fetchBrandColorThemeProvider,
      a_2 stringProvider) {
    return new PointRedemptionHistoryViewModelFactory_Factory(fetchPointUnitProvider, fetchPointRedemptionHistoriesProvider, fetchBrandColorThemeProvider, stringProvider);
  }

  /**
   * The String is the last parameter, userId. If sources are passed to create in the wrong order,
   * the error only shows up at the casts in get().
   */
  public static PointRedemptionHistoryViewModelFactory newInstance(
      FetchPointUnit fetchPointUnit,
      FetchPointRedemptionHistories fetchPointRedemptionHistories,
      FetchBrandColorTheme fetchBrandColorTheme, String userId) {
    return new PointRedemptionHistoryViewModelFactory(fetchPointUnit, fetchPointRedemptionHistories, fetchBrandColorTheme, userId);
  }
}
