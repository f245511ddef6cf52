/*
 * Builds PointRedemptionHistoryViewModelFactory instances from four providers. The providers are
 * stored at construction. Each get() call asks every one of them for a value, casts it to the
 * needed type and passes the four values to newInstance, which calls the constructor. The static
 * newInstance can also be called directly when the dependencies are already at hand.
 */
package com.zenvitec.booster.internal.feature.point.presentation;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit;

import javax.inject.Provider;

public final class PointRedemptionHistoryViewModelFactory_Factory implements Factory {
  private final Provider fetchPointUnitProvider;

  private final Provider fetchPointRedemptionHistoriesProvider;

  private final Provider fetchBrandColorThemeProvider;

  /**
   * Supplies the String that newInstance takes as userId.
   */
  private final Provider stringProvider;

  public PointRedemptionHistoryViewModelFactory_Factory(
      Provider fetchPointUnitProvider,
      Provider fetchPointRedemptionHistoriesProvider,
      Provider fetchBrandColorThemeProvider,
      Provider stringProvider) {
    this.fetchPointUnitProvider = fetchPointUnitProvider;
    this.fetchPointRedemptionHistoriesProvider = fetchPointRedemptionHistoriesProvider;
    this.fetchBrandColorThemeProvider = fetchBrandColorThemeProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PointRedemptionHistoryViewModelFactory get() {
    // Arguments keep the order point unit fetcher, histories fetcher, brand color theme, user id.
    // A provider returning the wrong type fails its cast with ClassCastException. Because
    // newInstance uses new, every get() returns a distinct factory object.
    return newInstance((FetchPointUnit) fetchPointUnitProvider.get(), (FetchPointRedemptionHistories) fetchPointRedemptionHistoriesProvider.get(), (FetchBrandColorTheme) fetchBrandColorThemeProvider.get(), (String) stringProvider.get());
  }

  public static PointRedemptionHistoryViewModelFactory_Factory create(
      Provider fetchPointUnitProvider,
      Provider fetchPointRedemptionHistoriesProvider,
      Provider fetchBrandColorThemeProvider,
      Provider stringProvider) {
    return new PointRedemptionHistoryViewModelFactory_Factory(fetchPointUnitProvider, fetchPointRedemptionHistoriesProvider, fetchBrandColorThemeProvider, stringProvider);
  }

  public static PointRedemptionHistoryViewModelFactory newInstance(
      FetchPointUnit fetchPointUnit,
      FetchPointRedemptionHistories fetchPointRedemptionHistories,
      FetchBrandColorTheme fetchBrandColorTheme, String userId) {
    return new PointRedemptionHistoryViewModelFactory(fetchPointUnit, fetchPointRedemptionHistories, fetchBrandColorTheme, userId);
  }
}
