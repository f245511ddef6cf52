/*
 * Yields CoviVideoViewService the same way: each get reads the VastAdRepository provider and
 * constructs a new view service around it.
 */
package com.zenvitec.lib.covi.internal.covi.service;

import dagger.internal.Factory;

import com.zenvitec.lib.covi.internal.covi.repository.VastAdRepository;

import javax.inject.Provider;

public final class CoviVideoViewService_Factory implements Factory<CoviVideoViewService> {
  public final Provider<VastAdRepository> repositoryProvider;

  /**
   * Stores the provider without calling it; the repository is first requested on get.
   */
  public CoviVideoViewService_Factory(Provider<VastAdRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CoviVideoViewService get() {
    return newInstance(repositoryProvider.get());
  }

  public static CoviVideoViewService_Factory create(
      Provider<VastAdRepository> repositoryProvider) {
    return new CoviVideoViewService_Factory(repositoryProvider);
  }

  /**
   * Skips the provider, for callers that already hold a repository.
   */
  public static CoviVideoViewService newInstance(VastAdRepository repository) {
    return new CoviVideoViewService(repository);
  }
}
