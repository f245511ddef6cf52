/*
 * Builds ListEntryPointViewModelFactory objects for Dagger by pairing a FetchListEntryPoints use
 * case with a URL string. get() resolves both providers on every call, and newInstance passes them
 * to the factory constructor, so each call yields a new view-model factory.
 */
package com.zenvitec.booster.internal.feature.list.presentation;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints;

import javax.inject.Provider;

public final class ListEntryPointViewModelFactory_Factory implements Factory<ListEntryPointViewModelFactory> {
  private final Provider<FetchListEntryPoints> pointsProvider;

  private final Provider<String> urlProvider;

  public ListEntryPointViewModelFactory_Factory(
      Provider<FetchListEntryPoints> pointsProvider, Provider<String> urlProvider) {
    this.pointsProvider = pointsProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public ListEntryPointViewModelFactory get() {
    return newInstance(pointsProvider.get(), urlProvider.get());
  }

  public static ListEntryPointViewModelFactory_Factory create(
      Provider<FetchListEntryPoints> pointsProvider, Provider<String> urlProvider) {
    return new ListEntryPointViewModelFactory_Factory(pointsProvider, urlProvider);
  }

  /**
   * Takes already-resolved values. get() also goes through here, so a change to the constructor
   * needs editing only this call.
   */
  public static ListEntryPointViewModelFactory newInstance(FetchListEntryPoints points,
      String url) {
    return new ListEntryPointViewModelFactory(points, url);
  }
}
