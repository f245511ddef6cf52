/*
 * Builds FetchListEntryPoints use cases for Dagger. get() fetches a ListEntryPointRepository from
 * the stored provider, and newInstance wraps it in a new FetchListEntryPoints, so each get() call
 * yields a separate use-case object. create() and the constructor only store the provider.
 */
package com.zenvitec.booster.internal.feature.list.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchListEntryPoints_Factory implements Factory<FetchListEntryPoints> {
  private final Provider<ListEntryPointRepository> repositoryProvider;

  public FetchListEntryPoints_Factory(
      Provider<ListEntryPointRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchListEntryPoints get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchListEntryPoints_Factory create(
      Provider<ListEntryPointRepository> repositoryProvider) {
    return new FetchListEntryPoints_Factory(repositoryProvider);
  }

  public static FetchListEntryPoints newInstance(ListEntryPointRepository repository) {
    return new FetchListEntryPoints(repository);
  }
}
